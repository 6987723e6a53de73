package com.renneno.ecommerce.analytics

/**
 * Empty body, so calling this sends nothing for the screen name.
 */
suspend fun Analytics.logPopCurrentScreen(screenName: AnalyticsScreenName) {
    // The Firebase provider takes no action for this event
}
