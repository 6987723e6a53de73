/*
 * Replays a TextButton call: the constructor captures every argument in final fields, and each
 * invoke passes those same values, plus the supplied composer and flags derived from the stored
 * changed mask, back to UiComponentsKt.TextButton. No field changes after construction, so
 * repeated invocations produce identical calls.
 */
package app.ui.components;

import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

/**
 * Holds TextButton arguments so the button can be recomposed with the same values later.
 */
public final class ButtonComposeLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final o_2 modifier;
    public final float elevation;
    public final long color;
    public final long textColor;
    /**
     * Not modified after construction, so every invocation derives the same flags value from it.
     */
    public final int changedFlags;
    /**
     * Forwarded to TextButton unchanged on each invocation.
     */
    public final int defaultFlags;

    public ButtonComposeLambda(String label, Function0 onClick, o_2 modifier, float elevation, long color, long textColor, int changedFlags, int defaultFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.elevation = elevation;
        this.color = color;
        this.textColor = textColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an n_2; anything else throws ClassCastException.
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on; the default flags are passed through unchanged.
        int flags = i_2.A(this.changedFlags | 1);
        UiComponentsKt.TextButton(this.label, this.onClick, this.modifier, this.elevation, this.color, this.textColor, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
