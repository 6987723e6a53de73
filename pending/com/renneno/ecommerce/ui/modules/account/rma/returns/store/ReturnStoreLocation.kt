package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import android.location.Location
import kotlinx.coroutines.flow.update
import mappers.toStoreItem

/**
 * Any failure leaves an empty store list rather than keeping results from an earlier location.
 */
internal suspend fun ReturnStoreViewModel.locationFound(location: Location) {
    try {
        val sp = storeRepository.getNearbyPoints(
            lat = location.latitude,
            lon = location.longitude,
            null,
            withUpToDateStatus = true
        )
        uiState.update { state ->
            state.copy(
                storesNearby = sp.map { toStoreItem(it) }
            )
        }
    } catch (t: Throwable) {
        handleCoroutineException(t)
        // Empties the list so the screen shows no nearby stores instead of stale ones.
        uiState.update { it.copy(storesNearby = emptyList()) }
    }
}
