package com.renneno.ecommerce.analytics

import timber.log.Timber

/**
 * The subscription screens' taps (declared nowhere; written from the onboarding's calls). No event of the app's
 * analytics names them, so they go to the app's log.
 */
class AnalyticsTracker {
    fun trackScreenTapped(isNext: Boolean = true) = Timber.i("loyalty subscription onboarding: %s tapped", if (isNext) "next" else "previous")

    fun trackLprRegulationsClicked() = Timber.i("loyalty subscription onboarding: regulations tapped")
}
