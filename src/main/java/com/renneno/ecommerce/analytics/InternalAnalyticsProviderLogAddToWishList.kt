/*
 * Logs an add_to_wishlist event with the product's sku and its id as text, logging failures
 * through Timber instead of throwing them.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.data.api.models.Product
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logAddToWishList(product: Product) {
    val data = createBaseEventData().copy(
        sku = product.sku,
        objectId = product.id?.toString(),
        action = "add_to_wishlist",
        type = "commerce",
        category = "User",
    )
    runCatching { logEvent(data) }.onFailure(Timber::e)
}
