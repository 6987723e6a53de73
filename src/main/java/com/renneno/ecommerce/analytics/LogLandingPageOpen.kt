/*
 * Records a landing page view, putting the page name in objectName and its URL in nextStepValue.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import timber.log.Timber

internal suspend fun AnalyticsEventSink.logLandingPageOpen(pageName: String, pageUrl: String) {
    val data = createBaseEventData().copy(
        category = "User",
        type = "landing_page_click",
        action = "pageview",
        nextStepValue = pageUrl,
        objectName = pageName,
    )
    // A failed send is only logged through Timber, and the caller carries on.
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
