package com.renneno.ecommerce.ui.modules.availabilityV2

import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel
import kotlinx.coroutines.flow.update

suspend fun ProductAvailabilityViewModel.loadStoreAvailability(lat: Double, lng: Double) {
    try {
        // Requests up to 10 nearby points and keeps only those that have a wmsId.
        val nearbyStoreIds = storeRepository.getNearbyPoints(
            lat = lat,
            lng = lng,
            howMany = 10,
            atMost = true,
        ).map { it.wmsId }.filterNotNull()
        // The sku must hold at least one "-": with "123-45", productId is "123" and colorCode is
        // "45". Without a dash, sku[1] throws, and the catch below handles it.
        val sku = navArgs.product.sku.split("-")
        val inStoreAvailability = productRepository.getInStoreAvailability(
            productId = sku[0],
            colorCode = sku[1],
            storeIds = nearbyStoreIds,
            size = navArgs.productVariant?.attributes?.firstOrNull()?.label,
        ).mapNotNull { it.mapToStoreAvailability() }
            .filter { storeAvailability ->
                // Keep only stores that have at least one size available
                storeAvailability.sizes.any { size ->
                    size.stock == ProductStockStatusUiModel.IN_STOCK || size.stock == ProductStockStatusUiModel.ALMOST_SOLD_OUT
                }
            }

        uiState.update { it.copy(stores = inStoreAvailability) }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Loading is cleared whether or not the lookup succeeds.
        uiState.update { it.copy(isLoading = false) }
    }
}
