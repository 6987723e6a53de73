package orders

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * Where the orders screen goes for a customer without orders (declared nowhere; written from OrdersFragment): the
 * order list, whose empty state shows the shop's new products.
 */
class OrdersNavigationEvent : NavDirections {
    override val actionId = R.id.action_global_to_order_list
    override val arguments = Bundle()
}
