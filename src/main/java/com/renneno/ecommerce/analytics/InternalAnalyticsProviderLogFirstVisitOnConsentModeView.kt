package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

/**
 * Logs a pageview event whose value marks the consent screen being shown.
 */
internal suspend fun InternalAnalyticsProvider.logFirstVisitOnConsentModeView() {
    val eventData = createBaseEventData().copy(
        type = "analytics_consent_screen_displayed",
        category = "User",
        action = "pageview",
    )
    // Failures are handed to vg.c_2.a.c and never reach the caller.
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { Timber.e(it) }
}
