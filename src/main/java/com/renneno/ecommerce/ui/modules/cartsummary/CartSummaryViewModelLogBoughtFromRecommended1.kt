package com.renneno.ecommerce.ui.modules.cartsummary

import xl.a_2

/**
 * Passes a failure on to the receiver unchanged.
 */
class CartSummaryViewModelLogBoughtFromRecommended1(val receiver: a_2.a_3) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.c(throwable)
    }
}
