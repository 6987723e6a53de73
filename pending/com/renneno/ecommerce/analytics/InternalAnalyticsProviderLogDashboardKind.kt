package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.enums.DashboardKind

/**
 * Logs a pageview whose value is the lowercased enum constant name of the dashboard kind.
 */
internal suspend fun InternalAnalyticsProvider.logDashboardKind(kind: DashboardKind) {
    val eventData = baseEventData().copy(
        eventLabel = "dashboard_view",
        eventValue = kind.name.lowercase(),
        eventSource = "User",
        eventCategory = "pageview",
        eventType = "pageview",
    )
    // Logging failures go to vg.c_2.a.c and are not rethrown to the caller.
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { vg.c_2.a.c(it) }
}
