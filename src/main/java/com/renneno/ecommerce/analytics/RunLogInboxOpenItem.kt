/*
 * Reports an opened inbox notification: a Firebase event always, an "inbox_link" event only when
 * data has a non-blank maCampaign, and an internal tracker event only for non-push notifications.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.UserNotification
import com.google.firebase.analytics.FirebaseAnalytics

internal suspend fun Analytics.runLogInboxOpenItem(notification: UserNotification) {
    val data = notification.data

    val huawei = firebaseHuaweiAnalyticsProvider
    huawei.firebaseAnalytics().apply {
        val params = Bundle()
        // Ids of zero or below leave out ITEM_ID, but the event still fires.
        if (notification.id > 0)
            params.putString(FirebaseAnalytics.Param.ITEM_ID, notification.id.toString())
        data?.utmCampaign?.let { params.putString(FirebaseAnalytics.Param.CAMPAIGN, it) }
        logEvent("inbox_item_open", params)
    }

    if (data?.maCampaign?.isNotBlank() == true) {
        huawei.firebaseAnalytics().apply {
            val params = Bundle()
            params.putString("inbox_campaign", data.maCampaign)
            logEvent("inbox_link", params)
        }
    }

    val indexTracker = internalAnalyticsProvider
    // When data is null the tracker still logs, with an empty sku and a null objectId.
    if (!notification.isPushNotification) {
        val eventData = indexTracker.createBaseEventData().copy(
            sku = data?.title ?: "",
            objectId = data?.id?.toString(),
            defaultDashboard = "User",
            source = "inbox",
            nextStepType = "notification_opened",
        )
        indexTracker.logEvent(eventData)
    }

}
