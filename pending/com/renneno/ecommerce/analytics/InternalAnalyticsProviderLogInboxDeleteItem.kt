package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.UserNotification

internal suspend fun InternalAnalyticsProvider.logInboxDeleteItem(items: List<UserNotification>) {
    // Only unread items produce events; read ones are skipped, and an empty result logs nothing.
    items.filter { !it.isRead }.run {
        if (isEmpty()) return
        // One event per item; missing data gives a null value and an empty label.
        forEach { item ->
            val eventData = baseEventData().copy(
                eventValue = item.data?.id?.toString(),
                eventLabel = item.data?.title.orEmpty(),
                eventSource = "User",
                eventCategory = "inbox",
                eventType = "notification_deleted",
            )
            // Each item is caught separately, so one failed log does not stop the rest.
            runCatching {
                logEvent(eventData = eventData)
            }.onFailure { vg.c_2.a.c(it) }
        }
    }
}
