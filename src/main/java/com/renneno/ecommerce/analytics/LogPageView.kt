/*
 * Records a screen view by spreading the screen name and page metadata across the shared event
 * fields.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import timber.log.Timber

internal suspend fun AnalyticsEventSink.logPageView(
    screenName: AnalyticsScreenName,
    pageTitle: String,
    pageCategory: String,
    pageSection: String,
) {
    val data = createBaseEventData().copy(
        objectName = screenName.displayName,
        nextStepValue = screenName.analyticsName,
        title = pageTitle,
        categoryId = pageCategory,
        source = pageSection,
        action = "pageview",
        category = "User",
        type = "pageview",
    )
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
