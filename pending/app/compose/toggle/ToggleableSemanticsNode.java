/*
 * Implements a clickable node for a two-state toggle. A click runs a mode-0 ToggleCallback, which
 * hands the negation of the initial checked value to onCheckedChange. applySemantics publishes the
 * state as On or Off, the toggle autofill type, a toggle autofill value and an accessibility
 * action. The checked field is read on every semantics pass, but the click callback keeps the
 * value it captured in the constructor.
 */
package app.compose.toggle;

import android.view.autofill.AutofillValue;

import androidx.compose.ui.state.ToggleableState;

import autofill.AutofillContent;
import autofill.AutofillType;

import clickable.ClickableNode;

import interaction.AppTypography;

import kotlin.jvm.functions.Function1;

import semantics.AccessibilityAction;
import semantics.SemanticsPropertyReceiver;
import semantics.SemanticsRole;

public final class ToggleableSemanticsNode extends ClickableNode {
    public boolean checked;
    public Function1 onCheckedChange;
    public final ActionHandlerLambda clickHandler;

    public ToggleableSemanticsNode(final boolean checked, final AppTypography appTypography, final SemanticsRole role, final Function1 onCheckedChange) {
        // The superclass gets no indication, no local indication, enabled set to true and no click
        // label. The click callback is built from this constructor's checked value, so later
        // writes to the checked field do not change what a click reports.
        super(appTypography, null, false, true, null, role, new ToggleCallback(onCheckedChange, checked));
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        // Created once per node and holds a reference back to this node.
        this.clickHandler = new ActionHandlerLambda(0, this);
    }

    @Override
    public final void applySemantics(final SemanticsPropertyReceiver semanticsPropertyReceiver) {
        Object o;
        // Example: checked = true gives ToggleableState.On here and AutofillValue.forToggle(true)
        // below.
        if (this.checked) {
            o = ToggleableState.On;
        } else {
            o = ToggleableState.Off;
        }
        ToggleableState t = (ToggleableState) o;
        semanticsPropertyReceiver.set(androidx.compose.ui.semantics.d_2.J, t);
        semanticsPropertyReceiver.set(androidx.compose.ui.semantics.d_2.r, AutofillType.TOGGLE);
        android.view.autofill.AutofillValue autofillValue = AutofillValue.forToggle(this.checked);
        AutofillContent checkable = new AutofillContent(autofillValue);
        semanticsPropertyReceiver.set(androidx.compose.ui.semantics.d_2.s, checkable);
        // The action is built from the receiver with mode 0 and registered under a_2.h with a null
        // label.
        SemanticsCallback action = new SemanticsCallback(semanticsPropertyReceiver, 0);
        semanticsPropertyReceiver.set(androidx.compose.ui.semantics.a_2.h, new AccessibilityAction(null, action));
    }
}
