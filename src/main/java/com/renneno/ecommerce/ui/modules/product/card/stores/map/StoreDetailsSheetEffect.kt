/*
 * Watches whether the selected store's details should be visible and passes each change to a
 * ThresholdCollector, together with the map state, the sheet height state and the store holder.
 * snapshotFlow emits only when that Boolean changes. collect keeps suspending until the calling
 * coroutine is cancelled.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.deliverypoints.ThresholdCollector
import kotlinx.coroutines.CoroutineScope
import app.navigation.ProductStoreUiModel
import app.storemap.StoresMapUiState

private class StoreDetailsSheetEffect(
    private val mapState: State<StoresMapUiState>,
    private val sheetState: MutableIntState,
    private val storeState: MutableState<ProductStoreUiModel?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { mapState.value.isSelectedStoreDetailsVisible }
            .collect(
                ThresholdCollector(
                    mapState,
                    sheetState,
                    storeState,
                    1,
                ),
            )
    }
}
