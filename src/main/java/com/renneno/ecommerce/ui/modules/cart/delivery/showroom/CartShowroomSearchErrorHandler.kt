/*
 * Hands each Throwable it receives to the view model's processError, the same path loadData's
 * errors take.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

internal class CartShowroomSearchErrorHandler(private val viewModel: CartShowroomViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.processError(error)
    }
}
