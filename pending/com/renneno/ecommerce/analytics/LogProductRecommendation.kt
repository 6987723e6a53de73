package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product
import timber.log.Timber

/**
 * The promo name is the lowercased frame type name, or null when absent.
 */
internal suspend fun AnalyticsEventSink.logProductRecommendation(product: Product) {
    val data = baseEventData().copy(
        events = "recommendation_click",
        user = "User",
        eventCustomLabel = "pageview",
        promoName = product.quarticonFrameType?.name?.lowercase(),
        pageUrl = product.id,
    )
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
