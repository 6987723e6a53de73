package productdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** To the product's details screen (declared nowhere; written from the colour chooser's call): the build's product card, by [productSku] or [productId]. */
data class ProductDetailsDirections(val productId: Int, val productSku: String?, val productSlug: String?, val isDeeplink: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_product_card

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("productId", productId)
            putString("productSku", productSku)
            putString("productSlug", productSlug)
            putBoolean("isDeeplink", isDeeplink)
        }
}
