/*
 * Sends one beacon with app_logged_in set to false, the counterpart of the login beacon.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.runLogLogoutEvent() {
    pushGoAnalyticsProvider.beacon().apply {
        put(false, "app_logged_in")
        send()
    }
}
