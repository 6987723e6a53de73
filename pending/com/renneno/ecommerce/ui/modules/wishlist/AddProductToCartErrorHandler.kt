/*
 * Error callback for adding one wish list item's chosen variant to the cart, usable wherever a
 * (Throwable) -> Unit is expected.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.WishListItem
import n6.WishListFragmentDirections

class AddProductToCartErrorHandler(
    private val model: WishListViewModel,
    private val item: WishListItem,
    private val variant: ProductVariant
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Only an ApiException with status 400 opens the attributes dialog for this product and
        // variant; every other throwable goes to processError.
        if (it is ApiException && it.statusCode == 400) {
            model.events.value = WishListFragmentDirections
                .actionWishListToAttributesDialog(item.productId, variant)
        } else {
            model.processError(it)
        }
    }
}
