/*
 * Logs a product view. Expanded products go to the quarticOn provider. Other products are logged
 * as an internal recommendation_click pageview, but only when their frame type is listed in
 * frameTypes; otherwise nothing is sent.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product

internal suspend fun quarticOnProductViewCoroutine(
    coroutine: Analytics,
    product: Product,
) {
    with(coroutine) {
        if (product.isExpanded) {
            quarticOnAnalyticsProvider.logQuarticOnProductView(product)
        } else {
            if (internalAnalyticsProvider.frameTypes.contains(product.frameType)) {
                // recommendationOrigin is the frame type name in lowercase, or null when frameType
                // is null.
                internalAnalyticsProvider.logEvent(
                    internalAnalyticsProvider.createBaseEventData().copy(
                        sku = product.sku,
                        recommendationOrigin = product.frameType?.name?.lowercase(),
                        category = "User",
                        action = "recommendation_click",
                        type = "pageview"
                    )
                )
            }
        }
    }
}
