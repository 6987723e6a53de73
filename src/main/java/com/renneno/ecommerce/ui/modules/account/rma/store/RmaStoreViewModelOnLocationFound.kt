/*
 * Loads stores near the given device location, maps them to UI models and puts them in state. On
 * failure it hands the error to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store

import android.location.Location
import com.renneno.ecommerce.data.api.models.RenneNoStore
import kotlinx.coroutines.flow.update
import rmastore.RmaStoreViewModel
import storemapping.toRennenoStoreUiModel

internal suspend fun RmaStoreViewModel.onLocationFound(location: Location) {
    runCatching {
        val mappedStores = storeRepository.getNearbyPoints(
            latitude = location.latitude,
            longitude = location.longitude,
            radius = null, take = true,
        ).map(RenneNoStore::toRennenoStoreUiModel)
        state.update { it.copy(stores = mappedStores) }
    }.onFailure {
        handleError(it)
        // Clearing the list stops stores from an earlier lookup staying on screen after this
        // lookup fails.
        state.update { it.copy(stores = emptyList()) }
    }
}
