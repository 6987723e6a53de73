package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.enums.DashboardKind

internal suspend fun Analytics.logDashboardKindSelectedEvent(kind: DashboardKind) {
    // The stored dashboard kind is used as the test case only when an identifier exists; otherwise
    // "none" is sent.
    val abTestName = if (internalAnalyticsProvider.pushGoHelper.identifier().isNotEmpty()) {
        internalAnalyticsProvider.userPreferencesRepository.current().dashboardKind?.name?.lowercase()
    } else {
        null
    }

    // Only the internal provider receives this click event.
    internalAnalyticsProvider.logEvent(
        internalAnalyticsProvider.createBaseEventData().copy(
            action = "button_click",
            screenName = "dashboard",
            screenId = kind.name.lowercase(),
            testName = "pageview",
            testCase = abTestName ?: "none",
        )
    )
}
