/*
 * Logs a User inbox notification_deleted event for each given notification that is not a push
 * notification; failures are caught per item, so one failed send doesn't stop the rest.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

import com.renneno.ecommerce.data.api.models.UserNotification

internal suspend fun InternalAnalyticsProvider.logInboxDeleteItem(items: List<UserNotification>) {
    items.filter { !it.isPushNotification }.run {
        if (isEmpty()) return
        // A missing data id leaves objectId null, while a missing title is sent as an empty
        // string.
        forEach { item ->
            val eventData = createBaseEventData().copy(
                objectId = item.data?.id?.toString(),
                objectName = item.data?.title.orEmpty(),
                category = "User",
                type = "inbox",
                action = "notification_deleted",
            )
            runCatching {
                logEvent(eventData = eventData)
            }.onFailure { Timber.e(it) }
        }
    }
}
