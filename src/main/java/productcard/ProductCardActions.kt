package productcard

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import pl.com.renneno.ecommerce.R

/*
 * The card's directions to screens that no destination of the graph holds (written from
 * ProductCardViewModel.onUiEvent; their action ids lead nowhere yet).
 */

/** The product's pictures from the tapped one. */
data class ActionToProductMediaGallery(
    val productId: Int,
    val index: Int,
    val productSku: String,
    val parentSku: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_product_media_gallery
    override val arguments get() = bundleOf("productId" to productId, "index" to index, "productSku" to productSku, "parentSku" to parentSku)
}

/** The product's information. */
class ActionToProductInfo : NavDirections {
    override val actionId: Int get() = R.id.action_to_product_info
    override val arguments get() = bundleOf()
}

/** The product's stock in stores (the newer store availability). */
data class ActionToStoreAvailability(
    val productSku: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_store_availability
    override val arguments get() = bundleOf("productSku" to productSku)
}

/** The product's stock in stores (the older availability graph). */
data class ActionToAvailabilityStoreGraph(
    val product: Product,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_availability_store_graph
    override val arguments get() = bundleOf("product" to product)
}
