package com.renneno.ecommerce.analytics

import vg.a_2

/**
 * Passes every purchase error straight to the receiver; nothing is rethrown.
 */
internal class LogPurchaseErrorHandler(
    private val receiver: a_2,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.c(p1)
    }
}
