/*
 * Logs deleted inbox notifications: one Firebase event per notification, then one
 * internal-provider call with the whole list; the cast throws unless the provider is a
 * FirebaseTracker.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker
import com.renneno.ecommerce.data.api.models.UserNotification

class LogInboxDeleteItem(
    private val analytics: Analytics,
    private val notifications: List<UserNotification>,
) {
    suspend operator fun invoke() {
        with(analytics) {
            val firebase = firebaseHuaweiAnalyticsProvider as FirebaseTracker

            notifications.forEach { notification: UserNotification ->
                val firebase = firebase.firebaseAnalytics()

                val params: Bundle = Bundle().apply {
                    // Ids of zero or below get no item_id, and a missing campaign is simply left
                    // out.
                    if (notification.id > 0) putString("item_id", notification.id.toString())
                    notification.data?.utmCampaign?.let {
                        putString("campaign", it)
                    }
                }

                firebase.logEvent("inbox_item_delete", params)
            }

            // Called even for an empty list.
            internalAnalyticsProvider.logInboxDeleteItem(notifications)
        }
    }
}
