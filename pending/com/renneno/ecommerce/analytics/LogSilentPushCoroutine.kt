package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends the "silent_push_response" system event.
 */
internal class LogSilentPushCoroutine(
    private val provider: InternalAnalyticsProvider,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A system event carries no user data, only the base event data plus fixed names.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val data = AnalyticsEventData.create(
            provider.createBaseEventData(),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            "System", null, "silent_push_response", null, "silent_push", null, null, -38797313, 127,
        )
        // Errors are logged and swallowed, so handling the silent push goes on even when sending
        // fails.
        val error = runCatching { provider.sendEvent(data) }.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
        }
    }
}
