/*
 * Pairs a products carousel container with its products, a separate product count, an optional
 * fallback title resource, and callbacks for show-all, product click and wishlist lookup by id.
 */
package app.ui.pagecontainer

import androidx.annotation.StringRes

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ProductCarouselItem(
    val container: PageContainer,
    @StringRes val titleFallbackRes: Int?,
    val products: List<Product>,
    val productsCount: Int,
    val onShowAllProductsClick: (PageContainer) -> Unit,
    val onProductClick: (Product) -> Unit,
    val isProductOnWishlist: (Int) -> Boolean
) : PageContainerItem(container, PageContainerItemKind.PRODUCTS_CAROUSEL) {
    /**
     * These three body properties are set after construction and left out of equals, hashCode and
     * copy; onRetry starts as a no-op and the other two start as null.
     */
    var onRetry: () -> Unit = {}
    var onItemLongClick: ((Product, Boolean) -> Unit)? = null
    var onItemSelected: ((Product) -> Unit)? = null

    override fun toString(): String =
        "ProductCarousel(container=$container, titleFallbackRes=$titleFallbackRes, products=$products, productsCount=$productsCount, onShowAllProductsClick=$onShowAllProductsClick, onProductClick=$onProductClick, isProductOnWishlist=$isProductOnWishlist)"
}
