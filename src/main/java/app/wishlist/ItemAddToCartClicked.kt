/*
 * Event wrapping the WishListItem whose add-to-cart action fired.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem

internal data class ItemAddToCartClicked(
    val item: WishListItem,
) : WishlistEntryPoint
