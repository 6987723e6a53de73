/*
 * Records that an inbox notification was shared, using the same fields as the open event except
 * for the action name.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import com.renneno.ecommerce.data.api.models.UserNotification
import timber.log.Timber

internal suspend fun AnalyticsEventSink.logInboxShareItem(
    notification: UserNotification,
) {
    val data = createBaseEventData().copy(
        action = "notification_shared",
        objectName = notification.data?.utmCampaign ?: "",
        nextStepValue = notification.data?.id?.toString(),
        category = "User",
        type = "inbox",
    )
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
