/*
 * Reports the dashboard kind shown, in this order: a dashboard_view event to Firebase Analytics,
 * an internal pageview event, then a beacon that sets app_visited_category to false.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.enums.DashboardKind

internal suspend fun Analytics.logDashboardKindEvent(kind: DashboardKind) {
    val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
    val bundle = Bundle()
    // The enum constant name is lowercased, and the same lowercased value is sent to the internal
    // provider as objectId.
    bundle.putString("kind", kind.name.lowercase())
    analytics.logEvent("dashboard_view", bundle)

    internalAnalyticsProvider.logEvent(
        internalAnalyticsProvider.createBaseEventData().copy(
            type = "User",
            action = "pageview",
            objectName = "dashboard_view",
            objectId = kind.name.lowercase(),
            category = "pageview"
        )
    )

    // Sets the "app_visited_category" field to false and sends it
    val beacon = pushGoAnalyticsProvider.beacon()
    beacon.put(false, "app_visited_category")
    beacon.send()
}
