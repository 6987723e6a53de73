package com.renneno.ecommerce.analytics

import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logBannerClick(
    bannerName: String,
    bannerPosition: Int?,
    isLandingPage: Boolean?
) {
    // A null isLandingPage counts as false, giving banner_click; name goes in skuId and position
    // in productId.
    val data = analyticsEventData().copy(
        eventName = if (isLandingPage == true) "landing_page_click" else "banner_click",
        eventCategory = "pageview",
        userType = "User",
        skuId = bannerName,
        productId = bannerPosition?.toString(),
    )
    runCatching { sendEvent(data) }.onFailure(Timber::e)
}
