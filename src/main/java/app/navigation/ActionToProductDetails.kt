package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** Navigation action to the product's details (ProductDetailsFragmentArgs); the toolbar flag is fixed to false. */
data class ActionToProductDetails(
    val productSku: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_product_details

    override val arguments: Bundle
        get() = Bundle().also {
            it.putBoolean("showToolbar", false)
            it.putString("productSku", productSku)
        }
}
