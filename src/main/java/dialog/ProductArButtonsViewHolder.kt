package dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The old colour chooser's way to a product's card under R8's name (declared nowhere; written from its call): the
 * product card of a SKU, as `productdetails.ProductDetailsDirections` opens it.
 */
data class ProductArButtonsViewHolder(val isDeeplink: Boolean, val productSku: String?, val productSlug: String?, val productId: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_product_card

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("productId", productId)
            putString("productSku", productSku)
            putString("productSlug", productSlug)
            putBoolean("isDeeplink", isDeeplink)
        }
}
