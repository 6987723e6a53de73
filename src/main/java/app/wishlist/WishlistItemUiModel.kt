/*
 * Pairs a WishListItem with its sold-out flag and prices; grid cells are keyed by wishListItem.id.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.models.ProductPrices

data class WishlistItemUiModel(
    val wishListItem: WishListItem,
    val isSoldOut: Boolean,
    val prices: ProductPrices,
)
