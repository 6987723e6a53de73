/*
 * Renders one of two composables that each take three strings: a coupon info section or a shipping
 * option row, chosen by a variant fixed at construction. The same three strings, in the same
 * order, feed whichever branch runs.
 */
package account.coupons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogKt;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;

public final class CouponOrShippingInfoLambda implements Function2 {

    // Selects which composable is rendered: 0 for the coupon info section, otherwise a shipping option.
    public final int variant;

    /**
     * firstText, secondText and thirdText are passed positionally, so what each one means depends
     * on the branch that variant selects.
     */
    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public CouponOrShippingInfoLambda(int changed, int variant, String firstText, String secondText, String thirdText) {
        this.variant = variant;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Only the exact value 0 takes the first branch; 1, 5 or -1 all reach the default. Both
        // branches compute their flags from the constant 1 and return Unit.
        switch (variant) {
            case 0:
                int infoFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CouponDetailsDialogKt.InfoSection(this.firstText, this.secondText, this.thirdText, composer, infoFlags);
                return Unit.INSTANCE;
            default:
                int shippingFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProductShippingInfoComposablesKt.ShippingOptionItem(this.firstText, this.secondText, this.thirdText, composer, shippingFlags);
                return Unit.INSTANCE;
        }
    }
}
