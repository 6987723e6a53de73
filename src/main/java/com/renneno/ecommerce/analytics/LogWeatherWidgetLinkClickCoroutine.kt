/*
 * Records a click on the weather widget link by copying the provider's base event data with the
 * city as object name, the temperature as object id and the link URL as next step value, then
 * logging it through the provider. Any exception is logged and not propagated, so callers never
 * see a failure.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.data.api.models.AnalyticsEventData
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends the "weather_hint" event for a click on the weather widget link.
 */
internal class LogWeatherWidgetLinkClickCoroutine(
    private val provider: InternalAnalyticsProvider,
    private val city: String?,
    private val temperature: String?,
    private val url: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any of the three inputs may be null and is passed through as is.
        val data = provider.createBaseEventData().copy(
            objectName = city,
            objectId = temperature,
            category = "User",
            nextStepValue = url,
            action = "weather_hint", type = "hint",
        )
        val error = runCatching { provider.logEvent(data) }.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
        }
    }
}
