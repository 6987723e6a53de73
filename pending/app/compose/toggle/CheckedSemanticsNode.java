/*
 * Extends the clickable node so that its semantics carry a checked flag. The public checked field
 * is read each time applySemantics runs, so a change to it shows up only when semantics are
 * applied again.
 */
package app.compose.toggle;

import clickable.ClickableNode;
import clickable.Indication;

import interaction.AppTypography;

import kotlin.jvm.functions.Function0;

import semantics.SemanticsPropertyReceiver;
import semantics.SemanticsRole;

public final class CheckedSemanticsNode extends ClickableNode {
    public boolean checked;

    @Override
    public final void applySemantics(final SemanticsPropertyReceiver semanticsPropertyReceiver) {
        final boolean checked = this.checked;
        semanticsPropertyReceiver.set(androidx.compose.ui.semantics.d_2.I, checked);
    }

    /**
     * Passes every argument to the superclass unchanged; checked stays false until it is assigned.
     */
    public CheckedSemanticsNode(AppTypography appTypography, Indication indication, boolean useLocalIndication, boolean enabled, String onClickLabel, SemanticsRole role, Function0 onClick) {
        super(appTypography, indication, useLocalIndication, enabled, onClickLabel, role, onClick);
    }
}
