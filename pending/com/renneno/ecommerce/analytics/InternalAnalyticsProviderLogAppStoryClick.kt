package com.renneno.ecommerce.analytics

import timber.log.Timber

/**
 * Story name goes in skuId and its index in productId; a null index leaves productId null.
 */
internal suspend fun InternalAnalyticsProvider.logAppStoryClick(
    storyName: String,
    storyIndex: Int?
) {
    val data = analyticsEventData().copy(
        eventName = "appstory_click",
        eventCategory = "pageview",
        userType = "User",
        skuId = storyName,
        productId = storyIndex?.toString()
    )
    runCatching { sendEvent(data) }.onFailure(Timber::e)
}
