package com.renneno.ecommerce.analytics

/**
 * Reported to the internal provider alone; title and page name may be null.
 */
suspend fun Analytics.logWeatherWidgetLinkClick(
    id: String,
    title: String?,
    pageName: String?,
) {
    internalAnalyticsProvider.logWeatherWidgetLinkClick(
        id = id,
        title = title,
        pageName = pageName,
    )
}
