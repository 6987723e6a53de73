package com.renneno.ecommerce.analytics

/**
 * Logs a user click opening the inbox, with base event data only.
 */
internal suspend fun InternalAnalyticsProvider.logInboxOpen() {
    val eventData = baseEventData().copy(
        eventSource = "User",
        eventCategory = "click",
        eventType = "inbox_opened",
    )
    // Failures are handed to vg.c_2.a.c, not rethrown.
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { vg.c_2.a.c(it) }
}
