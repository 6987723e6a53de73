/*
 * Logs a pageview when a banner is tapped, with the banner name in sku and its position, or null,
 * in objectId.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logBannerClick(
    bannerName: String,
    bannerPosition: Int?,
    isLandingPage: Boolean?
) {
    val data = createBaseEventData().copy(
        action = if (isLandingPage == true) "landing_page_click" else "banner_click",
        type = "pageview",
        category = "User",
        sku = bannerName,
        objectId = bannerPosition?.toString(),
    )
    runCatching { logEvent(data) }.onFailure(Timber::e)
}
