package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * Back to the older delivery step after a point is saved (declared nowhere; written from the older DHL points screen,
 * its one caller): the graph's `action_to_cart_delivery`, with the flag the screen hands on (the delivery step reads
 * no argument).
 */
data class CartDeliveryDirection(val pointSaved: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_to_cart_delivery
    override val arguments get() = bundleOf("pointSaved" to pointSaved)
}
