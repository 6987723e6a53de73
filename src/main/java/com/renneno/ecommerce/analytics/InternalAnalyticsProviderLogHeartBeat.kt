/*
 * Sends a System heartbeat event built on the base event data; any exception from logEvent is
 * caught and logged through Timber instead of propagating.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logHeartBeat() {
    val eventData = createBaseEventData().copy(
        category = "System",
        type = "heartbeat",
        action = "heartbeat",
    )
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { Timber.e(it) }
}
