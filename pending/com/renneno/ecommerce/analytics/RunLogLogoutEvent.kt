package com.renneno.ecommerce.analytics

internal suspend fun Analytics.runLogLogoutEvent() {
    pushGoAnalyticsProvider.client().apply {
        // Clears the flag that login sets to true, then sends it at once.
        setAttribute(false, "app_logged_in")
        sendData()
    }
}
