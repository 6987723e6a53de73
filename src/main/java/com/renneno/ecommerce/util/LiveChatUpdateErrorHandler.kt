/*
 * Logs the error at debug level, then still runs the callback.
 */
package com.renneno.ecommerce.util

import timber.log.Timber

internal class LiveChatUpdateErrorHandler(
    private val callback: () -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
        callback()
    }
}
