package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** Back to the delivery step after an InPost locker is kept (declared nowhere; written from the newer InPost screen): the graph's `action_to_cart_delivery`. */
data class DeliveryDirection(val fromTimeline: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_to_cart_delivery
    override val arguments get() = bundleOf("fromTimeline" to fromTimeline)
}
