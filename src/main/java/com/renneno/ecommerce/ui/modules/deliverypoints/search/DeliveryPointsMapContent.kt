package com.renneno.ecommerce.ui.modules.deliverypoints.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.deliverypoints.AccountViewModel
import app.deliverypoints.AppsFlyerHelper
import app.deliverypoints.DeliveryPointClicked
import app.deliverypoints.DeliveryPointsMapEvent
import app.deliverypoints.DeliveryPointsMapUiState
import app.deliverypoints.SearchAreaClicked
import app.storemap.AppLatLng
import app.storemap.AppLatLngBounds
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import com.renneno.ecommerce.ui.modules.deliverypoints.composables.DeliveryPointsMap
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointDetailsBottomSheetContent
import kotlinx.coroutines.flow.Flow

/**
 * The points map's content: the map with the state's points (a tap on a marker opens its details,
 * a tap on the map closes them, "search this area" searches around the middle of what the map
 * shows), the chosen point's details sheet at the bottom, and the progress while loading.
 */
@Composable
fun DeliveryPointsContent(
    state: DeliveryPointsMapUiState,
    events: Flow<AppLatLngBounds>,
    onEvent: (DeliveryPointsMapEvent) -> Unit,
    modifier: Modifier,
) {
    Box(modifier.fillMaxSize()) {
        DeliveryPointsMap(
            events,
            state.points,
            state.pointsKind,
            { onEvent(DeliveryPointClicked(it)) },
            { onEvent(AccountViewModel) },
            { bounds ->
                onEvent(SearchAreaClicked(AppLatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2)))
            },
            Modifier.fillMaxSize(),
        )
        val point = state.selectedPoint
        if (state.isDetailsVisible && point != null) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                DeliveryPointDetailsBottomSheetContent(point, state.pointsKind, point.firstLine, state.isPointsSelectable,
                    { onEvent(AccountViewModel) }, { onEvent(AppsFlyerHelper) })
            }
        }
        if (state.isLoading) LoadingIndicator()
    }
}
