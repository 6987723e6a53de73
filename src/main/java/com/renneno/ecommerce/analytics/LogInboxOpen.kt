/*
 * Logs opening the inbox twice: a Firebase event with no parameters, then an internal User event
 * whose step marks the inbox as opened.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker

class LogInboxOpen(
    private val analytics: Analytics,
) {
    suspend operator fun invoke() {
        with(analytics) {
            (firebaseHuaweiAnalyticsProvider as FirebaseTracker).firebaseAnalytics()
                .logEvent("inbox_open", Bundle())

            // Runs after the Firebase call, so if the cast above throws, this event is never
            // logged.
            internalAnalyticsProvider.logEvent(
                internalAnalyticsProvider.createBaseEventData().copy(
                    category = "User",
                    nextStepType = "inbox",
                    nextStepValue = "inbox_opened"
                )
            )
        }
    }
}
