/*
 * Reports to Firebase how many inbox notifications were viewed, as a single event whose value is
 * the list size as text.
 */
package com.renneno.ecommerce.analytics

import androidx.core.os.bundleOf
import app.push.FirebaseTracker
import com.renneno.ecommerce.data.api.models.UserNotification

class LogInboxContentViewed(private val analytics: Analytics, private val notifications: List<UserNotification?>) {

    suspend operator fun invoke() {
        with(analytics) {
            // Null entries still count, so three items with one null send "3".
            val ids = notifications.map { it?.id }
            (firebaseHuaweiAnalyticsProvider as FirebaseTracker).firebaseAnalytics()
                .logEvent("inbox_content_viewed", bundleOf("value" to ids.size.toString()))
        }
    }
}
