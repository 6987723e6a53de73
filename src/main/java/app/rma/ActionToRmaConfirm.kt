/*
 * Navigation action to the return confirmation screen, carrying the guest's email and order
 * number. Each read of arguments builds a new bundle that also sets two constant flags, showNavBar
 * and showToolbar, to false. hashCode and toString include both flags alongside the two fields.
 */
package app.rma

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToRmaConfirm(
    val email: String,
    val orderNumber: String,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_rmaConfirm

    override val arguments: Bundle get() =
        Bundle().apply {
            putBoolean("showNavBar", false)
            putBoolean("showToolbar", false)
            putString("email", email)
            putString("orderNumber", orderNumber)
        }

    // showNavBar and showToolbar are always false for this action but still count as arguments.
    override fun hashCode(): Int {
        // The hash combines email, then orderNumber, then the two constant flags.
        var result = email.hashCode()
        result = result * 31 + orderNumber.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToRmaConfirm(email=$email, orderNumber=$orderNumber, showNavBar=false, showToolbar=false)"
}
