/*
 * Logs an error from connectivity observation and then emits true, so the flow falls back to
 * reporting the device as online.
 */
package com.renneno.ecommerce.util

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Boolean>.emitFallbackOnline(e: Throwable) {
    Timber.e(e, "Error observing network connectivity")
    emit(true)
}
