/*
 * Describes the navigation from the order list to one order's details, carrying the order id and
 * whether the order is offline. Each read of arguments builds a new Bundle with these two values,
 * the two bar flags both false, and null guest RMA token and email. equals and hashCode depend
 * only on orderId and isOfflineOrder, since every other argument is constant.
 */
package order.navigation

import android.os.Bundle
import app.ui.pagecontainer.ContainerUtils
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionOrderListToOrderDetails(
    orderId: String,
    isOfflineOrder: Boolean,
) : NavDirections {
    override val arguments: Bundle get() =
        ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false).apply {
            putBoolean("isOfflineOrder", this@ActionOrderListToOrderDetails.isOfflineOrder)
            putString("orderId", this@ActionOrderListToOrderDetails.orderId)
            putString("guestRmaToken", null)
            putString("guestRmaEmail", null)
        }

    override val actionId: Int get() = R.id.action_order_list_to_order_details

    val isOfflineOrder: Boolean
    val orderId: String

    init {
        this.isOfflineOrder = isOfflineOrder
        this.orderId = orderId
    }

    /**
     * The offline flag is compared first, so the same orderId with different flags counts as a
     * different destination.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other is ActionOrderListToOrderDetails) {
            if (isOfflineOrder != other.isOfflineOrder) {
                return false
            } else {
                return orderId == other.orderId
            }
        } else {
            return false
        }
    }

    /**
     * Null arguments add 0, so each of the last two steps only multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = isOfflineOrder.hashCode()
        result = result * 31 + orderId.hashCode()
        // showNavBar and showToolbar are always false
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        // guestRmaToken and guestRmaEmail are always null
        result = result * 31
        return result * 31
    }

    override fun toString(): String {
        return "ActionOrderListToOrderDetails(isOfflineOrder=" + isOfflineOrder + ", orderId=" + orderId + ", showNavBar=false, showToolbar=false, guestRmaToken=null, guestRmaEmail=null)"
    }
}
