/*
 * Logs a button_sort event whose title parameter is the given title, or empty when null.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

suspend fun Analytics.logProductSortButtonClick(title: String?) {
    firebaseHuaweiAnalyticsProvider.firebaseAnalytics().logEvent(
        "button_sort",
        Bundle().apply { putString("title", title ?: "") }
    )
}
