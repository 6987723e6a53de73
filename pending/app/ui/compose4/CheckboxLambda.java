/*
 * Replays one ButtonsKt.LabeledCheckbox call for the composition runtime: the fields keep its
 * arguments, and invoke passes them back with the given Composer. The stored changed mask gets bit
 * 0 forced on and goes through ComposerUtils.updateChangedFlags, while the defaults mask goes
 * through as it is.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

import text.TextStyle2;

public final class CheckboxLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final text.CopyableText shape;
    public final ui.Modifier modifier;
    public final long color;
    public final TextStyle2 interactionSource;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters come in LabeledCheckbox's order, not the field order, and invoke uses that same
     * order, so a new argument must be added in both places.
     */
    public CheckboxLambda(final boolean enabled, final Function0 onClick, final text.CopyableText shape, final ui.Modifier modifier, final boolean checked, final long color, final TextStyle2 interactionSource, final int changedFlags, final int defaultFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.modifier = modifier;
        this.checked = checked;
        this.color = color;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0 goes only into the value handed on; the final field keeps its original mask for
        // every later replay.
        final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
        ButtonsKt.LabeledCheckbox(this.enabled, this.onClick, this.shape, this.modifier, this.checked, this.color, this.interactionSource, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
