/*
 * Error callback for selectPaymentMethod; passes the failure to the model's processError.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

internal class CartPaymentViewModelSelectPaymentMethod4(private val model: CartPaymentViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.processError(it)
    }
}
