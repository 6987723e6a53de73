package com.renneno.ecommerce.ui.modules.account.orders.online

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

internal suspend fun OrdersOnlineViewModel.productVariantClicked(
    product: Product,
    productVariant: ProductVariant
) {
    // A null counter is treated as 0, so the first add yields 1.
    loadingCount.value = (loadingCount.value ?: 0) + 1

    runCatching {
        cartManager.addToCart(
            product,
            productVariant,
            AnalyticsScreenName.ORDERS_ONLINE,
            null
        )
    }.onFailure { processError(it) }
        .onSuccess { postEvent(it) }

    // A null counter here falls back to 1, so the result is 0 rather than negative.
    loadingCount.value = (loadingCount.value ?: 1) - 1
}
