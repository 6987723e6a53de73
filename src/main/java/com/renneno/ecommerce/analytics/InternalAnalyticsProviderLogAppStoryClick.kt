/*
 * Logs a pageview when an app story is tapped, with the story name in sku and its index, or null,
 * in objectId. Failures are only logged.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logAppStoryClick(
    storyName: String,
    storyIndex: Int?
) {
    val data = createBaseEventData().copy(
        action = "appstory_click",
        type = "pageview",
        category = "User",
        sku = storyName,
        objectId = storyIndex?.toString()
    )
    runCatching { logEvent(data) }.onFailure(Timber::e)
}
