/*
 * Logs a weather-widget link click internally; coroutineScope makes the call wait for any work it
 * launches.
 */
package com.renneno.ecommerce.analytics

import kotlinx.coroutines.coroutineScope

suspend fun Analytics.logWeatherWidgetLinkClick(
    id: String,
    title: String?,
    pageName: String?,
) {
    coroutineScope { LogWeatherWidgetLinkClickCoroutine(internalAnalyticsProvider, id, title, pageName)(this) }
}
