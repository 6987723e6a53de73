package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.ProductBundle
import app.analytics4.CarouselBundleMetadata

suspend fun Analytics.logProductRecommendationViewFromBundle(bundle: CarouselBundleMetadata?) {
    val a2AnalyticsProvider = internalAnalyticsProvider
    // Logs only with a non-null bundleId and bundleType. Unlike the click event, it sets no
    // product_sku and records no recommendation product.
    if (bundle?.bundleId != null && bundle.bundleType != null) {
        a2AnalyticsProvider.logEvent(
            a2AnalyticsProvider.createBaseEventData().copy(
                event_action = "recommendation_view",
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
                user_id = "User"
            )
        )
    }
}
