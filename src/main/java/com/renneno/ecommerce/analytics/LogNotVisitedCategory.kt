/*
 * Records app_visited_category as false on a beacon and sends it.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.logNotVisitedCategory() {
    pushGoAnalyticsProvider.beacon().run {
        put(
            false,
            "app_visited_category"
        )
        send()
    }
}
