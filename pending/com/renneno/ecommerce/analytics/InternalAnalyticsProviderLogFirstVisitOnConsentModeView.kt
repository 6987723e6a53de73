package com.renneno.ecommerce.analytics

/**
 * Logs a pageview event whose value marks the consent screen being shown.
 */
internal suspend fun InternalAnalyticsProvider.logFirstVisitOnConsentModeView() {
    val eventData = baseEventData().copy(
        eventValue = "analytics_consent_screen_displayed",
        eventSource = "User",
        eventCategory = "pageview",
        eventType = "pageview",
    )
    // Failures are handed to vg.c_2.a.c and never reach the caller.
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { vg.c_2.a.c(it) }
}
