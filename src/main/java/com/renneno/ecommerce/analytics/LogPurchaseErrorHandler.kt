/*
 * Wraps a Timber tree as a Throwable callback that logs each error at error level.
 */
package com.renneno.ecommerce.analytics

import timber.log.Timber

internal class LogPurchaseErrorHandler(
    private val receiver: Timber.Tree,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }
}
