/*
 * Logs a recommendation_view event for a product bundle by copying the provider's base event data
 * with the bundle's id, type and placement, and category User.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.ProductBundle
import app.analytics4.CarouselBundleMetadata

suspend fun Analytics.logProductRecommendationViewFromBundle(bundle: CarouselBundleMetadata?) {
    val a2AnalyticsProvider = internalAnalyticsProvider
    // Null metadata, or a missing id or type, skips logging; unlike the click path, nothing is
    // saved afterward.
    if (bundle?.bundleId != null && bundle.bundleType != null) {
        a2AnalyticsProvider.logEvent(
            a2AnalyticsProvider.createBaseEventData().copy(
                action = "recommendation_view",
                type = "product_bundle",
                productBundles = listOf(
                    ProductBundle(
                        productBundleId = bundle.bundleId,
                        productBundleType = bundle.bundleType,
                        placementType = bundle.placementType,
                        placementName = bundle.placementName
                    )
                ),
                category = "User"
            )
        )
    }
}
