package welbenix

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The other coupon-not-assigned dialog's main button with a stored coupon code (declared nowhere, written from the
 * dialog's call): its own action id, which no graph element names.
 */
class CouponFormDirection : NavDirections {
    override val actionId = R.id.action_to_coupon_form
    override val arguments = Bundle()
}
