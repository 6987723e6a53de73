package com.renneno.ecommerce.analytics

import timber.log.Timber

/**
 * Logs a landing page click under the "pageview" label, with the given name and URL.
 */
internal suspend fun AnalyticsEventSink.logLandingPageOpen(pageName: String, pageUrl: String) {
    val data = baseEventData().copy(
        user = "User",
        events = "landing_page_click",
        eventCustomLabel = "pageview",
        pageUrl = pageUrl,
        pageName = pageName,
    )
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
