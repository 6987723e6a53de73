/*
 * Wraps one of two composable calls in a two-argument function so the call can be repeated later
 * with the same captured arguments. The constructor used fixes kind: invoke then calls either
 * UiComponentsKt.ScreenHeader with a Function0 payload or y2.a with a c_2 payload. Both paths pass
 * the stored modifier, label, color and default flags unchanged. The changed flags go through
 * i_2.A with the lowest bit set.
 */
package app.ui.components;

import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.layout.y2;

import r5.i_2;
import r5.n_2;

import s6.c_2;

public final class ComposeWrapperLambda implements Function2 {
    /**
     * Set to 0 by the Function0 constructor and 1 by the c_2 constructor; invoke sends every value
     * other than 0 to the c_2 path.
     */
    public final int kind;
    /**
     * Holds the Function0 or the c_2 matching kind; invoke casts it back by kind, so the two
     * constructors keep the pair consistent.
     */
    public final Object payload;
    public final o_2 modifier;
    public final String label;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeWrapperLambda(Function0 function, o_2 modifier, String label, long color, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.payload = function;
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0: {
                Function0 function = (Function0) this.payload;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                // Bit 0 is set before i_2.A, so for example changedFlags 6 reaches it as 7.
                int flags = i_2.A(changed | 1);
                UiComponentsKt.ScreenHeader(function, this.modifier, this.label, this.color, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                c_2 content = (c_2) this.payload;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                int flags = i_2.A(changed | 1);
                y2.a(content, this.label, this.modifier, this.color, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes label before modifier, the reverse of the Function0 constructor, so callers must keep
     * the argument order straight.
     */
    public ComposeWrapperLambda(c_2 content, String label, o_2 modifier, long color, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.payload = content;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
