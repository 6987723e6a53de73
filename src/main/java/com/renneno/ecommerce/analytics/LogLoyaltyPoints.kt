/*
 * Puts points into a beacon under app_loyalty_points, then sends it.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.logLoyaltyPoints(points: Int) {
    pushGoAnalyticsProvider.beacon().apply {
        put(points, "app_loyalty_points")
        send()
    }
}
