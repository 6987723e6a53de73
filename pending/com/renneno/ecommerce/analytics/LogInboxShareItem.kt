package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.UserNotification
import timber.log.Timber

/**
 * Sends "notification_shared"; apart from that label, the payload matches the inbox open event.
 */
internal suspend fun AnalyticsEventSink.logInboxShareItem(
    notification: UserNotification,
) {
    val data = baseEventData().copy(
        eventCustomLabel = "notification_shared",
        pageName = notification.campaign?.name ?: "",
        pageUrl = notification.campaign?.id?.toString(),
        user = "User",
        events = "inbox",
    )
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
