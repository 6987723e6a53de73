/*
 * Records a User click event with action inbox_opened on top of the base event data, catching any
 * exception thrown while sending it and logging it through Timber.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logInboxOpen() {
    val eventData = createBaseEventData().copy(
        category = "User",
        type = "click",
        action = "inbox_opened",
    )
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { Timber.e(it) }
}
