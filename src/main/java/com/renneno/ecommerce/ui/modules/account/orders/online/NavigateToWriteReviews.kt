/*
 * Fetches products for the given skus and posts NoReviewProductsEvent when none come back,
 * otherwise WriteReviewsEvent with the skus that were found.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online

import ordersnav.NoReviewProductsEvent
import ordersnav.WriteReviewsEvent
import kotlinx.coroutines.rx3.await

internal suspend fun OrdersOnlineViewModel.navigateToWriteReviews(
    skus: List<String>
) {
    loadingCount.value = loadingCount.value?.plus(1)

    runCatching {
        productRepository.getProductsBySkus(skus).await()
    }.onFailure { processError(it) }
        .onSuccess { productResult ->
            val resultSkus = productResult.items.map { it.sku }
            postEvent(
                if (productResult.items.isEmpty()) NoReviewProductsEvent() else WriteReviewsEvent(
                    skus.filter {
                        // The caller's order is kept: skus [A, B, C] with found items [C, A] give
                        // [A, C], and unmatched skus are dropped.
                        resultSkus.contains(it)
                    }
                        .toTypedArray()
                )
            )
        }

    loadingCount.value = loadingCount.value?.minus(1)
}
