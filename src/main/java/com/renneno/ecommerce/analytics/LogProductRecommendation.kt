/*
 * Records a click on a recommended product, sent as a pageview under the recommendation_click
 * type.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import com.renneno.ecommerce.data.api.models.Product
import timber.log.Timber

internal suspend fun AnalyticsEventSink.logProductRecommendation(product: Product) {
    val data = createBaseEventData().copy(
        type = "recommendation_click",
        category = "User",
        action = "pageview",
        objectName = product.frameType?.name?.lowercase(),
        nextStepValue = product.id?.toString(),
    )
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
