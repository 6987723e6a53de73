/*
 * Logs a button_click event on the dashboard to the internal analytics provider, with the selected
 * kind lowercased as objectId.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.enums.DashboardKind

internal suspend fun Analytics.logDashboardKindSelectedEvent(kind: DashboardKind) {
    // Category takes the stored preference kind, lowercased, only when jallaVo.f() is non-empty;
    // otherwise, or if that kind is null, it is "none".
    val abTestName = if (internalAnalyticsProvider.jallaVoHelper.jallaVo.f().isNotEmpty()) {
        internalAnalyticsProvider.userPreferencesRepository.getUserDataPreferences().kind?.name?.lowercase()
    } else {
        null
    }

    internalAnalyticsProvider.logEvent(
        internalAnalyticsProvider.createBaseEventData().copy(
            action = "button_click",
            objectName = "dashboard",
            objectId = kind.name.lowercase(),
            type = "pageview",
            category = abTestName ?: "none",
        )
    )
}
