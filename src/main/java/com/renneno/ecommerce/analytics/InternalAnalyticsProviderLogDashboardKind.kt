/*
 * Sends a User pageview event recording which dashboard kind is shown, built on the base event
 * data; an exception from sending is caught and logged through Timber, never thrown.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

import com.renneno.ecommerce.data.api.enums.DashboardKind

internal suspend fun InternalAnalyticsProvider.logDashboardKind(kind: DashboardKind) {
    // lowercase() ignores the device locale, so an enum name such as SALES is always sent as
    // "sales".
    val eventData = createBaseEventData().copy(
        action = "dashboard_view",
        defaultDashboard = kind.name.lowercase(),
        category = "User",
        type = "pageview",
    )
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { Timber.e(it) }
}
