/*
 * Fires an empty card_drawer event through the Firebase tracker, which must be a FirebaseTracker.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

internal fun Analytics.logCardDrawerView() {
    (firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider).firebaseAnalytics()
        .logEvent("card_drawer", Bundle())
}
