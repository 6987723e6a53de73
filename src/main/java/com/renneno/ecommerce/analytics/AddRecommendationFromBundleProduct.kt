/*
 * Passes a possibly null bundle product to the internal analytics provider's
 * saveRecommendationProduct.
 */
package com.renneno.ecommerce.analytics

import app.analytics4.ProductBundleMetadata

internal suspend fun Analytics.addRecommendationFromBundleProduct(
    bundleProduct: ProductBundleMetadata?
) {
    internalAnalyticsProvider.saveRecommendationProduct(bundleProduct)
}
