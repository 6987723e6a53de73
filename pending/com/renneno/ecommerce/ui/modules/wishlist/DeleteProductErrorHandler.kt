/*
 * Delete-product error callback that passes every throwable unchanged to the model's processError.
 */
package com.renneno.ecommerce.ui.modules.wishlist

class DeleteProductErrorHandler(
    private val model: WishListViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.processError(it)
    }
}
