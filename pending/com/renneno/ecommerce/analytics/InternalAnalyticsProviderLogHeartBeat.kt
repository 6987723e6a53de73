package com.renneno.ecommerce.analytics

/**
 * Logs a system-sourced heartbeat event carrying only base event data.
 */
internal suspend fun InternalAnalyticsProvider.logHeartBeat() {
    val eventData = baseEventData().copy(
        eventSource = "System",
        eventCategory = "heartbeat",
        eventType = "heartbeat",
    )
    // Failures are handed to vg.c_2.a.c, not rethrown.
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { vg.c_2.a.c(it) }
}
