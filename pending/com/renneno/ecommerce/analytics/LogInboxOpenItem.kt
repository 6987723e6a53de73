package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.UserNotification
import timber.log.Timber

/**
 * Sends the inbox "notification_opened" event; a failure while sending is logged and never reaches
 * the caller.
 */
internal suspend fun AnalyticsEventSink.logInboxOpenItem(
    notification: UserNotification,
) {
    val data = baseEventData().copy(
        eventCustomLabel = "notification_opened",
        pageName = notification.campaign?.name ?: "",
        pageUrl = notification.campaign?.id?.toString(),
        user = "User",
        events = "inbox",
    )
    // Only failures while sending are swallowed and logged.
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
