package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product

internal suspend fun quarticOnProductViewCoroutine(
    coroutine: Analytics,
    product: Product,
) {
    with(coroutine) {
        // Expanded products go only to QuarticOn, and the internal provider never sees them.
        if (product.isExpanded) {
            quarticOnAnalyticsProvider.logRecommendationProductClick(product)
        } else {
            // Frame types not in the allowed list are dropped silently. A null frame type is
            // logged only if the list contains null.
            if (internalAnalyticsProvider.analyticFrameTypes.contains(product.frameType)) {
                internalAnalyticsProvider.logEvent(
                    internalAnalyticsProvider.createBaseEventData().copy(
                        product_sku = product.sku,
                        recommendation_from_category = product.frameType?.name?.lowercase(),
                        user_type = "User",
                        interaction_type = "recommendation_click",
                        screen_type = "pageview"
                    )
                )
            }
        }
    }
}
