/*
 * Event wrapping a listing Product; built by ActionMapper selectors 1 and 3.
 */
package app.wishlist

import com.renneno.ecommerce.data.api.models.Product

internal data class ListingAddToCartClicked(
    val product: Product,
) : WishlistEntryPoint
