/*
 * Sends one internal tracker pageview with the page title as sku and the URL as objectId, passing
 * nulls through unchanged.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.runLogLandingPageOpen(pageUrl: String?, pageTitle: String?) {
    val indexTrackingProvider = internalAnalyticsProvider
    val eventData = indexTrackingProvider.createBaseEventData().copy(
        sku = pageTitle,
        objectId = pageUrl,
        defaultDashboard = "User",
        source = "landing_page_click",
        nextStepType = "pageview",
    )
    indexTrackingProvider.logEvent(eventData)
}
