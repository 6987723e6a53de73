/*
 * Fills the product detail screen's store list by fetching candidate stores and the product
 * concurrently, then querying in-store availability for those stores. Candidates are nearby points
 * when both coordinates are given, none when a store preference exists, and favorite stores
 * otherwise. The availability result is kept in items, filtered, mapped to UI models and written
 * to uiState.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores

import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.navigation.toProductStoreUiModel
import app.storemap.filterAvailableStores
import app.ecommerce.ui2.ProductDetailViewModel

internal suspend fun ProductDetailViewModel.loadData(
    latitude: Double?,
    longitude: Double?,
) {
    try {
        // A failure in either async cancels the other and is rethrown here, reaching the catch
        // below.
        coroutineScope {
            val storesDeferred = async {
                when {
                    latitude != null && longitude != null ->
                        storeRepository.getNearbyPoints(latitude, longitude, 10, true)

                    hasStorePreference ->
                        emptyList()

                    else ->
                        favoriteStoresRepository.getStores()
                }
            }

            val productDeferred = async {
                productRepository.getProductBySku(
                    args.productSku,
                    ProductRepository.FetchMode.DEFAULT,
                )
            }

            val stores = storesDeferred.await()
            val product = productDeferred.await()

            if (stores.isEmpty()) {
                uiState.update { it.copy(isAnyStoreFounded = false, stores = emptyList()) }
                // Skips the availability lookup; the finally block still clears the loading flag.
                return@coroutineScope
            }

            // For a SKU like "123-45", sku is "123" and color is "45".
            val skuParts = product.sku.split("-")
            items = productRepository.getInStoreAvailability(
                sku = skuParts[0],
                color = skuParts[1],
                allStores = stores.map { it.wmsId }.filterNotNull(),
                "",
            )

            // Only when both coordinates are null; a single null coordinate still picks a
            // non-nearby list but leaves this false.
            val isFilterOnlyAvailable = longitude == null && latitude == null
            val availableStores = filterAvailableStores(
                query = "",
                stores = items,
                isFilterOnlyAvailable = isFilterOnlyAvailable,
            ).mapNotNull { it.toProductStoreUiModel() }

            // isAnyStoreFounded uses the unfiltered items, so it can be true while stores is
            // empty.
            uiState.update {
                it.copy(
                    isAnyStoreFounded = items.isNotEmpty(),
                    isFilterOnlyAvailable = isFilterOnlyAvailable,
                    stores = availableStores,
                )
            }
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs on success, early return and error alike.
        uiState.update { it.copy(isLoading = false) }
    }
}
