/*
 * A UI event asking to toggle a product on the wishlist, carrying the product and a no-argument
 * callback from the sender.
 */
package app.cart

import com.renneno.ecommerce.data.api.models.Product

data class ToggleProductOnWishlist(
    val product: Product,
    val callback: () -> Unit
) : UiEvent
