/*
 * Records one screen view in two places: first a screen_view event to Firebase Analytics, then a
 * pageview event to the internal analytics provider, built on its base event data; both use
 * displayName as the name and analyticsName as the id.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

internal suspend fun Analytics.logCurrentScreenEvent(
    name: AnalyticsScreenName,
    landingPageId: String?,
    sourceScreenId: String?,
    sourceScreenName: String?,
) {
    val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
    val bundle = Bundle()
    bundle.putString("screen_name", name.displayName)
    bundle.putString("screen_id", name.analyticsName)
    landingPageId?.let { bundle.putString("landing_page_id", it) }
    bundle.putString("mask_code", firebaseHuaweiAnalyticsProvider.maskCode)
    val displayMetrics = firebaseHuaweiAnalyticsProvider.context.resources.displayMetrics
    // Width and height in pixels joined by "x", so 1080 and 2400 give "1080x2400".
    val screenResolution =
        displayMetrics.widthPixels.toString() + "x" + displayMetrics.heightPixels.toString()
    bundle.putString("screen_resolution", screenResolution)
    analytics.logEvent("screen_view", bundle)

    // The source screen id and name go only to this internal event, as refererId and source.
    internalAnalyticsProvider.logEvent(
        internalAnalyticsProvider.createBaseEventData().copy(
            type = "User",
            action = "pageview",
            objectName = name.displayName,
            category = "pageview",
            objectId = name.analyticsName,
            refererId = sourceScreenId,
            source = sourceScreenName,
            landingPageId = landingPageId,
        )
    )
}
