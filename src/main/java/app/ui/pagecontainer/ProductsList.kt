/*
 * Wraps a PageContainer and its products as a PRODUCTS_LIST item, with callbacks for show-all,
 * product tap and buy, plus a per-product wishlist check. The lateinit listener must be assigned
 * before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ProductsList(
    val container: PageContainer,
    val products: List<Product>,
    val onShowAllProductsClick: (VitrinaLink) -> Unit,
    val onProductClick: (Product) -> Unit,
    val onBuyProductClick: (Product) -> Unit,
    val isProductOnWishlist: (Product) -> Boolean,
) : PageContainerItem(container, PageContainerItemKind.PRODUCTS_LIST) {

    // Assigned after construction; not part of equals/hashCode/toString
    lateinit var listener: (Product, Int) -> Unit
}
