/*
 * Event wrapping the WishListItem whose delete action was clicked.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem

internal data class ItemDeleteClicked(
    val item: WishListItem,
) : WishlistEntryPoint
