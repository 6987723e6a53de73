/*
 * Builds a "search" analytics event from the provider's base data plus the query, screen name and
 * entry type, and sends it. Every other event field is null, and any exception from sending is
 * logged rather than thrown.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends the "search" event.
 */
internal class LogSearchEventCoroutine(
    private val provider: InternalAnalyticsProvider,
    private val query: String?,
    private val screenName: String?,
    private val entryType: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Arguments are positional, so query, screenName and entryType must keep these positions.
        val data = AnalyticsEventData.create(
            provider.createBaseEventData(), null, null, null, null, null, null, null, null, null,
            query, null, null, null, null, screenName, entryType, "User", null, "search", null, "search",
            null, null, -38896641, 127,
        )
        val error = runCatching { provider.sendEvent(data) }.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
        }
    }
}
