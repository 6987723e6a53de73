/*
 * Event wrapping a listing Product; built by ActionMapper selectors 0 and 2.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.Product

internal data class ListingProductClicked(
    val product: Product,
) : WishlistEntryPoint
