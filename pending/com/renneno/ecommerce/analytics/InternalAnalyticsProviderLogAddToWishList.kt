package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product
import timber.log.Timber

/**
 * Sends an add_to_wishlist event keyed by sku and id; failures are only logged.
 */
internal suspend fun InternalAnalyticsProvider.logAddToWishList(product: Product) {
    val data = analyticsEventData().copy(
        skuId = product.sku,
        productId = product.id,
        eventName = "add_to_wishlist",
        eventCategory = "commerce",
        userType = "User",
    )
    runCatching { sendEvent(data) }.onFailure(Timber::e)
}
