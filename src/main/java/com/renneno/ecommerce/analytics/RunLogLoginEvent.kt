/*
 * Logs a login to several providers in order: two Firebase events, a beacon marking the user as
 * logged in, then an AppsFlyer login event.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.Customer
import com.google.firebase.analytics.FirebaseAnalytics

internal suspend fun Analytics.runLogLoginEvent(customer: Customer, method: String) {
    val huawei = firebaseHuaweiAnalyticsProvider
    huawei.firebaseAnalytics().apply {
        val params1 = Bundle()
        params1.putLong("user_id", customer.id.toLong())
        logEvent("OTCFuserID", params1)
    }
    huawei.firebaseAnalytics().apply {
        val params2 = Bundle()
        params2.putString(FirebaseAnalytics.Param.METHOD, method)
        params2.putString("mask_code", huawei.maskCode)
        logEvent(FirebaseAnalytics.Event.LOGIN, params2)
    }

    pushGoAnalyticsProvider.beacon().apply {
        put(true, "app_logged_in")
        send()
    }

    appsFlyerAnalyticsProvider.apply {
        // This return exits the whole function, so without an accepted agreement AppsFlyer gets
        // neither the customer user id nor the event, while the earlier providers have already
        // been called.
        if (!isAgreementAccepted) return
        appsFlyerLib.setCustomerUserId(customer.id.toString())
        appsFlyerLib.logEvent(
            context,
            "af_login",
            mapOf(
                "af_registration_method" to method,
                "af_currency" to currency(),
            ),
        )
    }
}
