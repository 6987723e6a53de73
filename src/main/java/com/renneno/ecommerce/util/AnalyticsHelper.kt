/*
 * Sends Firebase Analytics events through a client created lazily from the given Context. logEvent
 * fills parameters through a Kotlin builder block. logScreenView reports a screen_view event for
 * the AnalyticsScreenName that ProductPriceHelper resolves for a fragment, and skips fragments
 * that resolve to UNKNOWN.
 */
package com.renneno.ecommerce.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder as AnalyticsParameters
import helpers.ProductPriceHelper

class AnalyticsHelper(private val context: Context) {

    /**
     * The client is first fetched on the first logging call, not when the helper is constructed.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(
        eventName: String,
        parametersBlock: AnalyticsParameters.() -> Unit = {},
    ) {

        // With the default empty block, the event is sent with an empty parameter bundle.
        val b = AnalyticsParameters()
        b.parametersBlock()
        // hands the event and its parameters to the analytics client
        analytics.logEvent(eventName, b.bundle)
    }

    fun logScreenView(activity: Activity, fragment: Fragment) {
        // The screen name is looked up again below, so the title comes from a second call.
        if (ProductPriceHelper.getAnalyticsScreenName(fragment) == AnalyticsScreenName.UNKNOWN) return
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            ProductPriceHelper.getAnalyticsScreenName(fragment).title
        )
        // The screen class is the hosting activity's simple class name, not the fragment's.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.kotlin.simpleName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
