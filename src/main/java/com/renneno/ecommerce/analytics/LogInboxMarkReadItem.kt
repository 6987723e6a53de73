/*
 * Logs inbox notifications marked as read: one Firebase event per notification with its id and UTM
 * fields, then one internal-provider call with the whole list.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker
import com.renneno.ecommerce.data.api.models.UserNotification

class LogInboxMarkReadItem(
    private val analytics: Analytics,
    private val notifications: List<UserNotification>,
) {
    suspend operator fun invoke() {
        with(analytics) {
            val firebase = firebaseHuaweiAnalyticsProvider as FirebaseTracker

            notifications.forEach { notification: UserNotification ->
                val firebase = firebase.firebaseAnalytics()

                val params: Bundle = Bundle().apply {
                    val data = notification.data
                    // An id of zero or below leaves out item_id.
                    if (notification.id > 0) putString("item_id", notification.id.toString())
                    // Unlike the delete event, source, medium and campaign are always present, as
                    // empty strings when the data or the field is null.
                    putString("source", data?.utmSource ?: "")
                    putString("medium", data?.utmMedium ?: "")
                    putString("campaign", data?.utmCampaign ?: "")
                }

                firebase.logEvent("inbox_item_mark_as_read", params)
            }

            internalAnalyticsProvider.logInboxMarkReadItem(notifications)
        }
    }
}
