/*
 * Adds the chosen product variant to the cart through cartManager, posting the returned value as
 * an event or passing a failure to processError, while loadingCount is raised.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.coroutines.rx3.await

internal suspend fun OrdersOnlineViewModel.productVariantClicked(
    product: Product,
    productVariant: ProductVariant
) {
    // A null count counts as 0 here, so one call moves it null → 1 → 0.
    loadingCount.value = (loadingCount.value ?: 0) + 1

    runCatching {
        cartManager.addProduct(
            product,
            productVariant,
            screenName = AnalyticsScreenName.ORDERS,
            options = null
        ).await()
    }.onFailure { processError(it) }
        .onSuccess { postEvent(it) }

    loadingCount.value = (loadingCount.value ?: 1) - 1
}
