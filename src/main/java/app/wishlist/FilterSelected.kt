/*
 * Event value holding one WishlistFilter, delivered as a WishlistEntryPoint.
 */
package app.wishlist

import com.renneno.ecommerce.ui.modules.wishlist.WishlistFilter

internal data class FilterSelected(
    val filter: WishlistFilter,
) : WishlistEntryPoint
