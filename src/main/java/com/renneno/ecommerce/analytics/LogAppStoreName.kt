/*
 * Logs one Firebase event named country whose header_store parameter carries the store passed in
 * at construction.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker

internal class LogAppStoreName(
    private val analytics: Analytics,
    private val store: String,
) {

    /**
     * The cast throws at runtime unless the shared provider is a FirebaseTracker.
     */
    suspend operator fun invoke() {

        (analytics.firebaseHuaweiAnalyticsProvider as FirebaseTracker).firebaseAnalytics()
            .logEvent("country", Bundle().apply {
                putString("header_store", store)
            })
    }
}
