/*
 * Event wrapping the WishListItem whose checkbox state toggled.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.WishListItem

internal data class ItemCheckboxToggled(
    val item: WishListItem,
) : WishlistEntryPoint
