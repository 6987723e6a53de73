/*
 * Reports a newsletter unsubscribe as the nl_unsubscribe_logged event, with the stored email and
 * store user id read from the tracker's preferences.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker as FirebaseHuaweiAnalyticsProvider

internal suspend fun Analytics.logUnsubscribeNewsletter() {
    val provider = firebaseHuaweiAnalyticsProvider as FirebaseHuaweiAnalyticsProvider
    val analytics = provider.firebaseAnalytics()
    val bundle = Bundle()
    val preferences = provider.appPreferences
    // The email is taken from preferences, not from a caller argument.
    bundle.putString("email", preferences.getUserEmail())
    bundle.putLong("magento_user_id", preferences.getUserId()!!.toLong())
    analytics.logEvent("nl_unsubscribe_logged", bundle)
}
