/*
 * Function-typed handler that passes each Throwable to the injected Timber tree's error log.
 */
package com.renneno.ecommerce.analytics

import timber.log.Timber

internal class LogQuarticOnProductViewErrorHandler(
    private val receiver: Timber.Tree,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }
}
