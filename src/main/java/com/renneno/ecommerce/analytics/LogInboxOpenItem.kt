/*
 * Records that an inbox notification was opened. It takes the sink's base event data, sets
 * inbox-specific fields on it with copy, and then sends it.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import com.renneno.ecommerce.data.api.models.UserNotification
import timber.log.Timber

internal suspend fun AnalyticsEventSink.logInboxOpenItem(
    notification: UserNotification,
) {
    val data = createBaseEventData().copy(
        action = "notification_opened",
        objectName = notification.data?.utmCampaign ?: "",
        nextStepValue = notification.data?.id?.toString(),
        category = "User",
        type = "inbox",
    )
    // Only failures while sending are swallowed and logged.
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
