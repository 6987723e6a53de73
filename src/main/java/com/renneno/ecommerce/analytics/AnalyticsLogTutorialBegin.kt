/*
 * Sends a tutorial_begin event with an empty parameter bundle through the tracker provider's
 * Firebase analytics.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker as FirebaseHuaweiAnalyticsProvider

internal suspend fun Analytics.logTutorialBegin() {
    (firebaseHuaweiAnalyticsProvider as FirebaseHuaweiAnalyticsProvider).firebaseAnalytics()
        .logEvent("tutorial_begin", Bundle())
}
