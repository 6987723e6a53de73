/*
 * Adds the chosen product variant to the cart from the orders screen, with a loading state shown
 * around the call. On success it posts the use case's result as a command, and on failure it
 * passes the error to the shared coroutine error handler.
 */
package com.renneno.ecommerce.ui.modules.account.orders.list

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlinx.coroutines.flow.update

internal suspend fun OrderListViewModel.addProductToCart(
    product: Product,
    selectedVariant: ProductVariant,
) {
    pageState.update { it.copy(isLoading = true) }
    runCatching {
        addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(
            product, selectedVariant, AnalyticsScreenName.ORDERS, null
        )
    }.onFailure { handleCoroutineException(it) }
        .onSuccess { postCommand(it) }
    // This runs after either outcome, because runCatching holds on to the failure instead of
    // rethrowing it.
    pageState.update { it.copy(isLoading = false) }
}
