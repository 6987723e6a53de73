/*
 * Loads stores near a found location into the view model state as UI models, replacing the list
 * with an empty one when the lookup fails.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import android.location.Location
import kotlinx.coroutines.flow.update
import app.util.toStoreUiModel
import presentation.ReturnStoreViewModel

internal suspend fun ReturnStoreViewModel.locationFound(location: Location) {
    try {
        val sp = storeRepository.getNearbyPoints(
            latitude = location.latitude,
            longitude = location.longitude,
            null,
            take = true
        )
        this.state.update { state ->
            state.copy(
                storesNearby = sp.map { it.toStoreUiModel() }
            )
        }
    } catch (t: Throwable) {
        handleCoroutineException(t)
        // Clearing the list on failure keeps stores from an earlier location from staying on
        // screen.
        state.update { it.copy(storesNearby = emptyList()) }
    }
}
