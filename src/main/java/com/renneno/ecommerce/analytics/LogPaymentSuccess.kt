/*
 * Records a completed payment as a commerce action, identified only by the payment id in objectId.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import timber.log.Timber

internal suspend fun AnalyticsEventSink.logPaymentSuccess(paymentId: String) {
    val data = createBaseEventData().copy(
        action = "commerce",
        objectId = paymentId,
        category = "User",
        type = "payment",
    )
    // A send failure is only logged, so analytics errors do not propagate to the caller.
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
