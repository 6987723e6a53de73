/*
 * Navigation direction to the product shipping info screen, carrying the delivery time and store
 * delivery time strings with the toolbar turned off. equals compares both strings. hashCode
 * combines them with multiplier 31 and a fixed term for the always-false showToolbar flag, which
 * keeps it consistent with equals.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToProductShippingInfo(
    val deliveryTime: String,
    val storeDeliveryTime: String,
) : NavDirections {

    /**
     * Rebuilt on every read, so callers get a new Bundle each time.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putBoolean("showToolbar", false)
            it.putString("deliveryTime", deliveryTime)
            it.putString("storeDeliveryTime", storeDeliveryTime)
        }

    override val actionId: Int
        get() = R.id.action_to_product_shipping_info

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProductShippingInfo) return false
        return deliveryTime == other.deliveryTime &&
            storeDeliveryTime == other.storeDeliveryTime
    }

    override fun hashCode(): Int {
        var result = deliveryTime.hashCode()
        result = result * 31 + storeDeliveryTime.hashCode()
        // showToolbar is always false
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToProductShippingInfo(deliveryTime=$deliveryTime, storeDeliveryTime=$storeDeliveryTime, " +
            "showToolbar=false)"
}
