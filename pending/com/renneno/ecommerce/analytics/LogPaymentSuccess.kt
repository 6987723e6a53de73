package com.renneno.ecommerce.analytics

import timber.log.Timber

/**
 * The payment id goes in the event id field, not the page fields.
 */
internal suspend fun AnalyticsEventSink.logPaymentSuccess(paymentId: String) {
    val data = baseEventData().copy(
        eventCustomLabel = "commerce",
        eventId = paymentId,
        user = "User",
        events = "payment",
    )
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
