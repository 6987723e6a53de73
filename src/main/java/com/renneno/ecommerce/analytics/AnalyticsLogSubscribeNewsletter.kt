/*
 * Reports a newsletter sign-up to the tracker's Firebase analytics. The event name and parameters
 * depend on whether stored preferences hold both a non-blank auth token and a user id.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker as FirebaseHuaweiAnalyticsProvider

internal suspend fun Analytics.logSubscribeNewsletter(email: String) {
    val provider = firebaseHuaweiAnalyticsProvider as FirebaseHuaweiAnalyticsProvider
    val preferences = provider.appPreferences
    // A signed-in user is also reported with the store's user id
    if (!preferences.getAuthToken().isBlank() && preferences.getUserId() != null) {
        provider.firebaseAnalytics().logEvent(
            "nl_subscribe_logged",
            Bundle().apply {
                putString("email", email)
                // The branch condition has already ruled out a null id, so this unwrap cannot
                // throw; the id is sent as a Long.
                putLong("magento_user_id", preferences.getUserId()!!.toLong())
            }
        )
    } else {
        provider.firebaseAnalytics().logEvent(
            "nl_subscribe_anonymous",
            Bundle().apply {
                putString("email", email)
            }
        )
    }
}
