/*
 * Replays one ButtonsKt.Switch call for the composition runtime. The fields keep its callback,
 * enabled flag and three float sizes, and invoke passes them back in that order with the Composer,
 * the stored changed mask with bit 0 forced on and run through ComposerUtils.updateChangedFlags,
 * and the defaults mask as stored.
 */
package app.ui.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class SliderLambda implements Function2 {
    public final Function1 onValueChange;
    public final float thumbSize;
    public final float thumbOffset;
    public final float trackHeight;
    public final int defaultFlags;
    public final int changedFlags;
    public final boolean enabled;

    /**
     * Field order differs from parameter order; the three floats keep their constructor order when
     * invoke passes them on.
     */
    public SliderLambda(final Function1 onValueChange, final boolean enabled, final float thumbSize, final float thumbOffset, final float trackHeight, final int changedFlags, final int defaultFlags) {
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.thumbSize = thumbSize;
        this.thumbOffset = thumbOffset;
        this.trackHeight = trackHeight;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        final int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 0x1);
        ButtonsKt.Switch(this.onValueChange, this.enabled, this.thumbSize, this.thumbOffset, this.trackHeight, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
