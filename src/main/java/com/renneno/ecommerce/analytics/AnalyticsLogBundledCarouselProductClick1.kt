/*
 * Logs a complete_look event to the Firebase tracker with the bundle name and the clicked
 * product's SKU; the provider cast throws if the provider is not a FirebaseTracker.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

internal fun Analytics.logBundledCarouselProductClick(
    bundleName: String,
    sku: String,
) {
    val provider = firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider
    val analytics = provider.firebaseAnalytics()
    val params = Bundle().apply {
        putString("name", bundleName)
        putString("sku", sku)
    }
    analytics.logEvent("complete_look", params)
}
