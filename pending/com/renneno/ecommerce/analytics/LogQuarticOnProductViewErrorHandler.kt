package com.renneno.ecommerce.analytics

import vg.a_2

/**
 * Passes every product view error straight to the receiver; nothing is rethrown.
 */
internal class LogQuarticOnProductViewErrorHandler(
    private val receiver: a_2,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.c(p1)
    }
}
