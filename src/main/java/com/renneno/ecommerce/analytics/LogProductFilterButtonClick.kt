/*
 * Logs a button_filter event whose title parameter is the given title, or empty when null.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

suspend fun Analytics.logProductFilterButtonClick(title: String?) {
    firebaseHuaweiAnalyticsProvider.firebaseAnalytics().logEvent(
        "button_filter",
        Bundle().apply { putString("title", title ?: "") }
    )
}
