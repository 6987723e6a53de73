/*
 * Adds a product from an order to the cart and then posts an added-to-cart command; any exception
 * goes to handleError, and the loading flag is cleared either way.
 */
package com.renneno.ecommerce.ui.modules.account.orders.products

import app.navigation7.ActionToAddedToCart
import kotlinx.coroutines.rx3.await as awaitListener
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.update

suspend fun OrderProductsViewModel.addProductToCartBlock(
    it: Product,
    productCode: String
) {
    try {
        val promise = cartRepository.addToCart(
            parentSku = it.sku,
            variantSku = productCode,
            options = null,
            type = null,
            screenName = AnalyticsScreenName.ORDER_DETAILS_PRODUCTS
        )
        // Suspends until the Rx result completes; an error is thrown here, so the command below is
        // posted only on success.
        promise.awaitListener()
        postCommand(
            ActionToAddedToCart(
                it,
                true
            )
        )
    } catch (e: Exception) {
        handleError(e)
    } finally {
        uiState.update { it.copy(isLoading = false) }
    }
}
