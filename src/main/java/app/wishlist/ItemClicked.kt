/*
 * Event wrapping one clicked WishListItem, passed on as a WishlistEntryPoint.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem

internal data class ItemClicked(
    val item: WishListItem,
) : WishlistEntryPoint
