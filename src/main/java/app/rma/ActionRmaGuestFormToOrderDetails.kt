/*
 * Navigation action from the guest return form to order details, with a fixed action id. Each read
 * of arguments builds a new bundle that also holds an isOfflineOrder flag set to false. hashCode
 * and toString include that constant, so they cover the full argument set.
 */
package app.rma

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionRmaGuestFormToOrderDetails(
    val orderId: String,
    val guestRmaToken: String?,
    val guestRmaEmail: String?,
) : NavDirections {

    override val actionId: Int get() = R.id.action_rma_guest_form_to_order_details

    override val arguments: Bundle get() =
        Bundle().apply {
            putString("orderId", orderId)
            // A null token or email is stored under its key as a null string.
            putString("guestRmaToken", guestRmaToken)
            putString("guestRmaEmail", guestRmaEmail)
            putBoolean("isOfflineOrder", false)
        }

    // isOfflineOrder is always false for this action but still counts as an argument.
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // false.hashCode() is the constant 1237 on the JVM, so this step only mixes in a fixed
        // value.
        result = result * 31 + false.hashCode()
        result = result * 31 + (guestRmaToken?.hashCode() ?: 0)
        result = result * 31 + (guestRmaEmail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionRmaGuestFormToOrderDetails(orderId=$orderId, isOfflineOrder=false, " +
            "guestRmaToken=$guestRmaToken, guestRmaEmail=$guestRmaEmail)"
}
