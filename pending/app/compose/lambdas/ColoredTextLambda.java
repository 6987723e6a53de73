/*
 * Captures the arguments of one AccountEventsCalendarKt.EventText call so it can run later as a
 * two-argument function that receives a Composer and an Integer. The stored fields are forwarded
 * in the order the constructor received them. The Integer argument is only type-checked.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt;

import ui.VerticalAlignment;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ColoredTextLambda implements Function2 {
    public final String title;
    public final long color;
    public final long colorA;
    public final long colorB;
    public final float sizeA;
    public final float sizeB;
    public final float sizeC;
    public final float sizeD;
    public final VerticalAlignment alignment;

    /**
     * The first long goes to colorA and the second to color, and EventText receives them in that
     * same order. The final int is not stored.
     */
    public ColoredTextLambda(String title, long j, long j2, long j3, float f, float f2, float f3, float f4, VerticalAlignment verticalAlignment, int i) {
        this.title = title;
        this.colorA = j;
        this.color = j2;
        this.colorB = j3;
        this.sizeA = f;
        this.sizeB = f2;
        this.sizeC = f3;
        this.sizeD = f4;
        this.alignment = verticalAlignment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag value is fixed rather than taken from the caller, so every invocation passes
        // the same changed flags.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(199681);
        AccountEventsCalendarKt.EventText(this.title, this.colorA, this.color, this.colorB, this.sizeA, this.sizeB, this.sizeC, this.sizeD, this.alignment, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
