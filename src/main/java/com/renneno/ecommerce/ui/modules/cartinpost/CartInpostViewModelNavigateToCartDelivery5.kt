/*
 * A function object that passes any Throwable it receives to the given view model's processError.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import kotlin.Function1

@Suppress("FunctionName")
private class CartInpostViewModelNavigateToCartDelivery5(
    private val model: CartInpostViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        model.processError(e)
    }
}
