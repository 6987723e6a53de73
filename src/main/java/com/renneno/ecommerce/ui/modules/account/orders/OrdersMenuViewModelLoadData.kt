/*
 * Fetches the filtered account data, caches its items on the view model and maps them into
 * WardrobeProductUiModel rows published through state. Event handlers later search that cached
 * list by sku. The loading flag is cleared in finally whatever the outcome.
 */
package com.renneno.ecommerce.ui.modules.account.orders

import app.compose.wardrobe.WardrobeProductUiModel
import app.util.PriceBindingAdapters
import com.renneno.ecommerce.data.api.enums.StockStatus
import kotlinx.coroutines.flow.update

internal suspend fun OrdersMenuViewModel.loadDataInternal() {
    try {
        // Only the first result's items are used. An empty result leaves products null, which maps
        // to an empty list.
        val products = accountRepository.fetchFilteredData()
            .firstOrNull()
            ?.items

        // The list is cached before mapping, so it is kept even if mapping throws.
        this.products = products

        val mappedProducts = products.orEmpty().mapNotNull { item ->
            val sku = item.sku ?: return@mapNotNull null
            val product = item.product
            WardrobeProductUiModel(
                sku = sku,
                name = product?.name.orEmpty(),
                imageUrl = product?.image?.url,
                size = item.options?.firstOrNull()?.value,
                isOutOfStock = item.stockStatus ==
                        StockStatus.OUT_OF_STOCK,
                quantity = item.quantity,
                price = product?.let {
                    PriceBindingAdapters.priceText(
                        prices = getProductPricesUseCase.getPrices(product),
                        isPromoAllowed = product.isPromoAllowed
                    )
                },
                isAvailable = product?.recommendedCategory != null,
            )
        }

        state.update {
            it.copy(
                wardrobeProducts = mappedProducts,
            )
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        state.update {
            it.copy(isLoading = false)
        }
    }
}
