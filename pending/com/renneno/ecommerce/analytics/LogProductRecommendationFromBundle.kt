package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.ProductBundle
import app.analytics4.ProductBundleMetadata

suspend fun Analytics.logProductRecommendationFromBundle(bundle: ProductBundleMetadata?) {
    val a2AnalyticsProvider = internalAnalyticsProvider
    // The event is logged only when both bundleId and bundleType are non-null; a null bundle skips
    // it.
    if (bundle?.bundleId != null && bundle.bundleType != null) {
        a2AnalyticsProvider.logEvent(
            a2AnalyticsProvider.createBaseEventData().copy(
                event_action = "recommendation_click",
                event_category = "product_bundle",
                screen_type = "pageview",
                product_bundle = listOf(
                    ProductBundle(
                        id = bundle.bundleId,
                        type = bundle.bundleType,
                        placement_type = bundle.placementType,
                        placement_name = bundle.placementName
                    )
                ),
                product_sku = bundle.productSku,
                user_id = "User"
            )
        )
    }
    // Runs even when the event was skipped, including with a null bundle, so the recommendation is
    // still recorded.
    a2AnalyticsProvider.addRecommendationProduct(bundle)
}
