/*
 * Wraps the view model's processError as a plain (Throwable) -> Unit callback.
 */
package com.renneno.ecommerce.ui.modules.cartshowroom

class NavigateToCartDeliveryErrorHandler(private val viewModel: CartShowroomViewModel) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = viewModel.processError(it)
}
