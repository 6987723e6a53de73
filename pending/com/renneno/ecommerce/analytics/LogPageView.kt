package com.renneno.ecommerce.analytics

import timber.log.Timber

/**
 * The screen supplies page name and URL; title, category and section come from the caller.
 */
internal suspend fun AnalyticsEventSink.logPageView(
    screenName: AnalyticsScreenName,
    pageTitle: String,
    pageCategory: String,
    pageSection: String,
) {
    val data = baseEventData().copy(
        pageName = screenName.pageName,
        pageUrl = screenName.pageUrl,
        pageTitle = pageTitle,
        pageCategory = pageCategory,
        pageSection = pageSection,
        eventCustomLabel = "pageview",
        user = "User",
        events = "pageview",
    )
    // Send failures are logged only, so screen display never fails on analytics.
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
