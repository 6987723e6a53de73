/*
 * Records a click on a recommended product bundle by copying the provider's base event data into a
 * recommendation_click event with the bundle details, the product SKU and category User.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.ProductBundle
import app.analytics4.ProductBundleMetadata

suspend fun Analytics.logProductRecommendationFromBundle(bundle: ProductBundleMetadata?) {
    val a2AnalyticsProvider = internalAnalyticsProvider
    // Null metadata, or a missing id or type, skips the event.
    if (bundle?.bundleId != null && bundle.bundleType != null) {
        a2AnalyticsProvider.logEvent(
            a2AnalyticsProvider.createBaseEventData().copy(
                action = "recommendation_click",
                type = "product_bundle",
                productBundles = listOf(
                    ProductBundle(
                        productBundleId = bundle.bundleId,
                        productBundleType = bundle.bundleType,
                        placementType = bundle.placementType,
                        placementName = bundle.placementName
                    )
                ),
                sku = bundle.productSku,
                category = "User"
            )
        )
    }
    // Runs even when the event was skipped, so a null or incomplete bundle is still passed on.
    a2AnalyticsProvider.saveRecommendationProduct(bundle)
}
