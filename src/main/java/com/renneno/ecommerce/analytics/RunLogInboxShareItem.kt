/*
 * Matches the inbox open logging without the campaign link event: a Firebase "inbox_item_share"
 * event always, and an internal tracker event only for non-push notifications.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.UserNotification
import com.google.firebase.analytics.FirebaseAnalytics

internal suspend fun Analytics.runLogInboxShareItem(notification: UserNotification) {
    val data = notification.data

    val huawei = firebaseHuaweiAnalyticsProvider
    huawei.firebaseAnalytics().apply {
        val params = Bundle()
        // As with the open event, non-positive ids leave ITEM_ID out.
        if (notification.id > 0)
            params.putString(FirebaseAnalytics.Param.ITEM_ID, notification.id.toString())
        data?.utmCampaign?.let { params.putString(FirebaseAnalytics.Param.CAMPAIGN, it) }
        logEvent("inbox_item_share", params)
    }

    val indexTracker = internalAnalyticsProvider
    // Only nextStepType separates this tracker event from the open event, whose other fields are
    // the same.
    if (!notification.isPushNotification) {
        val eventData = indexTracker.createBaseEventData().copy(
            sku = data?.title ?: "",
            objectId = data?.id?.toString(),
            defaultDashboard = "User",
            source = "inbox",
            nextStepType = "notification_shared",
        )
        indexTracker.logEvent(eventData)
    }

}
