/*
 * Describes the navigation from order details to the order products screen. Every argument is a
 * primitive or a String, so no type check or exception is involved.
 */
package app.account.orders

import android.os.Bundle
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

data class ActionOrderDetailsToOrderProducts(
    val isOfflineOrder: Boolean,
    val orderId: String,
    val packageNumber: Int,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false,
    val guestRmaToken: String?,
) : androidx.navigation.NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        // The two flags come from the bundle that ContainerUtils.buildBooleanBundle returns. The
        // order fields are added afterwards, and a null guestRmaToken is stored as a null String
        // under its key.
        val result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", this.showNavBar, this.showToolbar)
        result.putBoolean("isOfflineOrder", this.isOfflineOrder)
        result.putString("orderId", this.orderId)
        result.putInt("packageNumber", this.packageNumber)
        result.putString("guestRmaToken", this.guestRmaToken)
        return result
    }

    override val actionId: Int get() = R.id.action_order_details_to_order_products
}
