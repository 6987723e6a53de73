/*
 * Defers a composable that takes two ints, an object and changed flags behind a Function2. Variant
 * 0 calls AccountComponents.loyaltyProgress with the payload as a LoyaltyLevel. Any other variant
 * calls ProductComponents.PageIndicator with the payload as a Modifier.
 */
package app.compose.lambdas;

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.callbacks.ProductComponents;

import ui.Modifier;

import runtime.Composer;
import runtime.ComposerUtils;

public final class LevelChangeLambda implements Function2 {
    public final int variant;
    public final int fromLevel;
    public final int toLevel;
    /**
     * Typed only by the variant: it must be a LoyaltyLevel for variant 0 and a Modifier otherwise,
     * or invoke throws ClassCastException.
     */
    public final Object payload;
    public final int flags;

    /**
     * Arguments arrive as first int, second int, flags, variant, payload; flags comes before
     * variant.
     */
    public LevelChangeLambda(int i, int i2, int i3, int i4, Object obj) {
        this.variant = i4;
        this.fromLevel = i;
        this.toLevel = i2;
        this.payload = obj;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                LoyaltyLevel loyaltyLevel = (LoyaltyLevel) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComponents.loyaltyProgress(this.fromLevel, this.toLevel, loyaltyLevel, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                ProductComponents.PageIndicator(this.fromLevel, this.toLevel, modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
