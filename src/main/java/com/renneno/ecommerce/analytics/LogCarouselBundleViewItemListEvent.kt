/*
 * Reports a carousel bundle item-list view for a product SKU through
 * firebaseHuaweiAnalyticsProvider, inside the log block.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.data.api.models.ProductResult

internal suspend fun Analytics.logCarouselBundleViewItemListEvent(
    productSku: String,
    carousel: ProductResult,
) = log {
    // The carousel source is fixed to BOTTOM_SHEET, so callers cannot report any other source.
    firebaseHuaweiAnalyticsProvider.logCarouselBundleViewItemListEvent(
        productSku = productSku,
        carousel = carousel,
        carouselSource = LookbookCarouselSource.BOTTOM_SHEET,
    )
}
