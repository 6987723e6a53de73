package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * Opens the delivery delay's dialog (product_delivery_delay_fragment) with its title and text (the dialog's arguments).
 */
data class ActionToProductDeliveryDelay(
    val title: String,
    val text: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_product_delivery_delay
    override val arguments get() = bundleOf("title" to title, "text" to text)
}
