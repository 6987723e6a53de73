/*
 * Fetches showrooms with isLoading set, keeps the full list and its city names on the view model,
 * then publishes both to state and sends the stores on events.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import kotlinx.coroutines.flow.update

internal suspend fun GiftCardLocatorViewModel.loadStores() {
    mutableState.update { it.copy(isLoading = true) }
    runCatching {
        storeRepository.fetchShowrooms()
    }.onSuccess { stores ->
        allStores = stores
        // Nulls are dropped, duplicates removed and names sorted, so Rome, null, Milan, Rome
        // becomes Milan, Rome.
        visibleStores = stores.mapNotNull { it.city }.distinct().sorted()
        mutableState.update {
            it.copy(
                isLoading = false,
                stores = stores,
                cities = visibleStores,
            )
        }
        events.send(stores)
    }.onFailure { exception ->
        mutableState.update { it.copy(isLoading = false) }
        handleCoroutineException(exception)
    }
}
