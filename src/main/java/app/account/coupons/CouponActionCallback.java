/*
 * Zero-argument callback that reports a click on one coupon to a handler, either as the raw coupon
 * id or wrapped in a CouponClicked message, depending on kind.
 */
package app.account.coupons;

import app.compose2.CouponClicked;

import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CouponActionCallback implements Function0 {
    /**
     * Picks the payload: 0 sends the id string, any other value sends a CouponClicked.
     */
    public final int kind;

    public CouponActionCallback(Function1 function1, CouponUiModel couponUiModelZ, int kind) {
        this.kind = kind;
        this.onClick = function1;
        this.coupon = couponUiModelZ;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The handler receives the String id directly, so it must accept a String.
            case 0:
                Function1 onClick = this.onClick;
                CouponUiModel couponUiModel = this.coupon;
                String id = couponUiModel.getId();

                onClick.invoke(id);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here; for example kind 1 or 7 both send a
            // CouponClicked built from the coupon id.
            default:
                Function1 function2 = this.onClick;
                CouponUiModel obj2 = this.coupon;

                CouponClicked message = new CouponClicked(obj2.getId());
                function2.invoke(message);
                return Unit.INSTANCE;
        }
    }

    public final Function1 onClick;
    public final CouponUiModel coupon;
}
