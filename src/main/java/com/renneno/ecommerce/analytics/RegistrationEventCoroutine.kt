/*
 * Reports a sign-up with the given method. It always goes to Firebase as SIGN_UP with the mask
 * code. It goes to AppsFlyer as af_complete_registration, with the method and currency, only when
 * the AppsFlyer agreement is accepted.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

internal suspend fun registrationEventCoroutine(
    coroutine: Analytics,
    method: String,
) {
    with(coroutine) {
        // The cast requires the Firebase provider to be a FirebaseTracker; otherwise
        // ClassCastException is thrown before anything is logged.
        val firebaseAnalyticsProvider = firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider

        firebaseAnalyticsProvider.firebaseAnalytics().logEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, method)
                putString(
                    "mask_code",
                    firebaseAnalyticsProvider.maskCode
                )
            }
        )

        if (appsFlyerAnalyticsProvider.isAgreementAccepted) {
            appsFlyerAnalyticsProvider.appsFlyerLib.logEvent(
                appsFlyerAnalyticsProvider.context,
                "af_complete_registration",
                mapOf(
                    "af_registration_method" to method,
                    "af_currency" to appsFlyerAnalyticsProvider.currency(),
                )
            )
        }
    }
}
