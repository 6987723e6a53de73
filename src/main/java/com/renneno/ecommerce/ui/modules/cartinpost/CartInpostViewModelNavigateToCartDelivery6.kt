/*
 * A function object that posts LoadingState(true) to the view model's navigationEvent each time it
 * is called with no arguments.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import kotlin.Function0
import com.renneno.ecommerce.ui.modules.debug.LoadingState

@Suppress("FunctionName")
private class CartInpostViewModelNavigateToCartDelivery6(
    private val model: CartInpostViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.navigationEvent.value = LoadingState(true)
    }
}
