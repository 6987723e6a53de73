/*
 * Wraps a page container as a FRAMES_SLIDER PageContainerItem that carries product click,
 * wishlist, cached-products and tab-selection callbacks.
 */
package app.ui.pagecontainer

import app.product.ProductScrollState
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class FrameSliderItem(
    val container: PageContainer,
    val onProductClick: ProductClickCallback,
    val isProductOnWishlist: ProductFlowCallback,
    val cachedProductsFlow: kotlinx.coroutines.flow.MutableStateFlow<*>,
    val onTabSelected: (String) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.FRAMES_SLIDER) {
    /**
     * These two vars are declared in the body, so they are left out of equals, hashCode, copy and
     * the custom toString.
     */
    var scrollState: ProductScrollState? = null
    var onSlideChanged: ((Int) -> Unit)? = null

    override fun toString(): String =
        "FrameSlider(container=$container, onProductClick=$onProductClick, " +
            "isProductOnWishlist=$isProductOnWishlist, cachedProductsFlow=$cachedProductsFlow, " +
            "onTabSelected=$onTabSelected)"
}
