package clothesmachinecoupon

import android.os.Bundle
import androidx.navigation.NavArgs

/** The account version's coupon-assigned dialog's args (declared nowhere; written from its caller): the coupon's amounts. */
data class WelbeNixCouponArgs(
    val prevCouponAmount: Float,
    val fromLastMonthCouponAmount: Float,
    val totalFromFirstDepositCouponAmount: Float,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WelbeNixCouponArgs(
            bundle.getFloat("prevCouponAmount"),
            bundle.getFloat("fromLastMonthCouponAmount"),
            bundle.getFloat("totalFromFirstDepositCouponAmount"),
        )
    }
}
