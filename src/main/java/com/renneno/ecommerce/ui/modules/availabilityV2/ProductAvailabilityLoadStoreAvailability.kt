/*
 * Finds stores within radius 10 of the given point and keeps their non-null wmsId values. It asks
 * for in-store availability of the navArgs product and publishes only stores with a size in stock
 * or almost sold out.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel
import kotlinx.coroutines.flow.update

suspend fun ProductAvailabilityViewModel.loadStoreAvailability(lat: Double, lng: Double) {
    try {
        val nearbyStoreIds = storeRepository.getNearbyPoints(
            latitude = lat,
            longitude = lng,
            radius = 10,
            take = true,
        ).map { it.wmsId }.filterNotNull()
        // The sku is split on hyphens into model and colour, so "AB12-99X" gives "AB12" and "99X".
        // A sku with no hyphen fails at sku[1] and lands in the catch.
        val sku = navArgs.product.sku.split("-")
        val inStoreAvailability = productRepository.getInStoreAvailability(
            sku = sku[0],
            color = sku[1],
            allStores = nearbyStoreIds,
            size = navArgs.productVariant?.attributes?.firstOrNull()?.label.orEmpty(),
        ).mapNotNull { mapToStoreAvailability(it) }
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
        uiState.update { it.copy(isLoading = false) }
    }
}
