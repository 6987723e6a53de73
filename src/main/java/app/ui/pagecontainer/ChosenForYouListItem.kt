/*
 * Pairs a chosen-for-you container with its products, a product click callback and a wishlist
 * lookup for each product.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ChosenForYouListItem(
    val container: PageContainer,
    val products: List<Product>,
    val onProductClick: (Product) -> Unit,
    val isProductOnWishlist: (Product) -> Boolean
) : PageContainerItem(container, PageContainerItemKind.CHOSEN_FOR_YOU_LIST) {
    /**
     * Like onRetry, this is set after construction and left out of equals, hashCode and copy; it
     * is null until assigned, while onRetry starts as a no-op.
     */
    var onWishlistToggle: ((Product, Boolean) -> Unit)? = null
    var onRetry: () -> Unit = {}

    override fun toString(): String =
        "ChosenForYouList(container=$container, products=$products, onProductClick=$onProductClick, isProductOnWishlist=$isProductOnWishlist)"
}
