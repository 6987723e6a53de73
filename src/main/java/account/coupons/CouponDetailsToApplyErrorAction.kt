/*
 * Describes navigation from coupon details to the coupon-apply error screen, passing the error
 * message and an isDialog flag that is always true.
 */
package account.coupons

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

data class CouponDetailsToApplyErrorAction(val errorMessage: String) : NavDirections {

    @get:IdRes
    override val actionId: Int get() = R.id.action_coupon_details_to_coupon_apply_error

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle get() {
        val result = ContainerUtils.buildFlagBundle("isDialog", true)
        result.putString("errorMessage", this.errorMessage)

        return result
    }

    /**
     * Only the message varies, so actions with equal messages get equal hashes. The constant flag
     * only adds true.hashCode() after the usual multiplier of 31.
     */
    override fun hashCode(): Int = errorMessage.hashCode() * 31 + true.hashCode()

    override fun toString(): String =
        "ActionCouponDetailsToCouponApplyError(errorMessage=$errorMessage, isDialog=true)"
}
