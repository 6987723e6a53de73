package welbenix

import android.os.Bundle
import androidx.navigation.NavArgs

/** The other version's coupon-assigned dialog's args (declared nowhere; written from its caller): the coupon's amounts. */
data class WelbeNixCouponAssignedDialogArgs(val amount: Float, val bonus: Float, val total: Float) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            WelbeNixCouponAssignedDialogArgs(bundle.getFloat("amount"), bundle.getFloat("bonus"), bundle.getFloat("total"))
    }
}
