/*
 * Logs a heartbeat event through the internal analytics provider, then waits the default timeout,
 * repeating while the given scope stays active.
 */
package com.renneno.ecommerce.analytics

import app.config4.TimeoutConfig
import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun HeartbeatTracker.runHeartbeat(
    scope: CoroutineScope
) {
    while (scope.isActive) {
        analytics.internalAnalyticsProvider.run {
            // Each event is the base event data with only the source and next-step fields
            // replaced.
            logEvent(
                createBaseEventData().copy(
                    source = "System",
                    nextStepType = "heartbeat",
                    nextStepValue = "heartbeat"
                )
            )
        }
        delay(TimeoutConfig.defaultTimeout)
    }
}
