/*
 * Logs a user_account_view event with no parameters to Firebase through the tracker provider.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker as FirebaseHuaweiAnalyticsProvider

internal suspend fun Analytics.logUserAccountView() {
    (firebaseHuaweiAnalyticsProvider as FirebaseHuaweiAnalyticsProvider).firebaseAnalytics()
        .logEvent("user_account_view", Bundle())
}
