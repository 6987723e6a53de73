/*
 * Lazily supplies FirebaseAnalytics for the provider's context, and getInstance returns the same
 * shared instance on each call.
 */
package com.renneno.ecommerce.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

class FirebaseAnalyticsInstanceAction(private val provider: FirebaseAnalyticsProvider) : Function0<FirebaseAnalytics> {
    override fun invoke() = FirebaseAnalytics.getInstance(provider.context)
}
