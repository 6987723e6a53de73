/*
 * Sends a system event for a silent push by copying the provider's base event data with fixed
 * category, action and type. It goes through logEvent rather than sendEvent, and any exception is
 * logged and not rethrown.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends the "silent_push_response" system event.
 */
internal class LogSilentPushCoroutine(
    private val provider: InternalAnalyticsProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val data = provider.createBaseEventData().copy(
            category = "System", action = "silent_push_response", type = "silent_push",
        )
        val error = runCatching { provider.logEvent(data) }.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
        }
    }
}
