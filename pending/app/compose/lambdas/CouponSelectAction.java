/*
 * Wraps a coupon and a callback as a no-argument action that reports the coupon's id to the
 * callback when invoked.
 */
package app.compose.lambdas;

import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponSelectAction implements Function0 {
    /**
     * Stored for dispatch, but all three branches of invoke do the same thing, so the value does
     * not change the outcome.
     */
    public final int variant;
    public final Function1 onValueSelected;
    public final CouponUiModel coupon;

    public CouponSelectAction(Function1 function1, CouponUiModel couponUiModel, int i) {
        this.variant = i;
        this.onValueSelected = function1;
        this.coupon = couponUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The id is read when the action runs, so the callback gets the coupon's id as it
                // is at that moment.
                String str = this.coupon.id;
                this.onValueSelected.invoke(str);
                return Unit.INSTANCE;
            case 1:
                String str2 = this.coupon.id;
                this.onValueSelected.invoke(str2);
                return Unit.INSTANCE;
            default:
                String str3 = this.coupon.id;
                this.onValueSelected.invoke(str3);
                return Unit.INSTANCE;
        }
    }
}
