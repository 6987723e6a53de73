/*
 * Turns a composer plus a changed-flags integer into a call that draws the ski jump image at the
 * stored height, and returns Unit.
 */
package app.prilera.result;

import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class PrileRaResultLambda
implements Function2 {
    public final double $height;

    public PrileRaResultLambda(int changed, double height) {
        this.$height = height;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer_ = (Composer) object;
        ((Integer) object2).getClass();
        // The flags come from the constant 1, and the second argument is only cast to Integer, so
        // a non-Integer value throws ClassCastException.
        int changed = ComposerUtils.updateChangedFlags(1);
        PrileRaResultKt.SkiJumpImage(this.$height, composer_, changed);
        return Unit.INSTANCE;
    }
}
