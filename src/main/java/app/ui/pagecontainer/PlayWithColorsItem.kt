/*
 * Pairs a play-with-colors container with an optional product, an item click callback and a
 * wishlist lookup by id, and derives a heart toggle from them.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class PlayWithColorsItem(
    val container: PageContainer,
    val onItemClick: (PageContainer) -> Unit,
    val product: Product?,
    val isProductOnWishlist: (Int) -> Boolean
) : PageContainerItem(container, PageContainerItemKind.PLAY_WITH_COLORS) {

    /**
     * Null until set, and while it is null the toggle only runs done; for id 5 with
     * isProductOnWishlist(5) true it receives (product, false), and a null id is looked up as 0.
     */
    var onItemLongClick: ((Product, Boolean) -> Unit)? = null

    /**
     * The heart's toggle with what follows it (written from WishlistToggleClickListener's call): [onItemLongClick] on
     * the product, then [done].
     */
    val onWishlistToggleClick: (Product?, () -> Unit) -> Unit
        get() = { product, done -> product?.let { onItemLongClick?.invoke(it, !isProductOnWishlist(it.id ?: 0)) }; done() }

    override fun toString(): String =
        "PlayWithColors(container=$container, onItemClick=$onItemClick, product=$product, isProductOnWishlist=$isProductOnWishlist)"
}
