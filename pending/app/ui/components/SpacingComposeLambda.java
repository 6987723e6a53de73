/*
 * Captures the arguments of one UiComponentsKt.ColoredSpacer call, so a two-argument function can
 * repeat it. invoke casts its first argument to n_2 and forwards the stored color, width, height
 * and padding. The changed flags go through i_2.A with the lowest bit set.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class SpacingComposeLambda implements Function2 {
    public final long color;
    public final float width;
    public final float height;
    public final float padding;
    public final int changedFlags;
    public final int defaultFlags;

    public SpacingComposeLambda(long color, float width, float height, float padding, int changedFlags, int defaultFlags) {
        this.color = color;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        // For example changedFlags 0 is passed to i_2.A as 1.
        int flags = i_2.A(this.changedFlags | 1);
        UiComponentsKt.ColoredSpacer(this.color, this.width, this.height, this.padding, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
