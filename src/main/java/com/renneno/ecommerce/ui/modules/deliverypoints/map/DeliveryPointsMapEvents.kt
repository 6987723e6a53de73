/*
 * Sends each map-screen event to the view model. Some events only edit the UI state, while others
 * set isLoading and then launch a coroutine that loads points. Saving a point and opening search
 * post navigation commands. The branches all work through the view model's stateFlow, uiState and
 * navArgs.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import app.deliverypoints.AccountViewModel
import app.deliverypoints.ActionDeliveryPointsMapToDeliveryPointsSearch
import app.deliverypoints.AppComponent
import app.deliverypoints.AppsFlyerHelper
import app.deliverypoints.DeliveryPointClicked
import app.deliverypoints.DeliveryPointsMapEvent
import app.deliverypoints.DescriptionContent
import app.deliverypoints.LocationPermissionsResult
import app.deliverypoints.Retry
import app.deliverypoints.SearchAreaClicked
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

internal fun DeliveryPointsMapViewModel.onEvent(event: DeliveryPointsMapEvent) {
    when (event) {
        Retry -> {
            retry()
        }

        is LocationPermissionsResult -> {
            // Each permission result starts a load until a granted one has. The flag is set before
            // launching, so results after a granted one are ignored.
            if (!isPointsLoadStarted) {
                isPointsLoadStarted = event.isGranted
                launchInViewModelScope(
                    "onLocationPermissionsResult",
                    true,
                ) {
                    onLocationPermissionsResult(event.isGranted)
                }
            }
        }
        is SearchAreaClicked -> {
            // isLoading is set at once, before the launched work begins, so progress shows while
            // it runs.
            stateFlow.update { it.copy(isLoading = true) }
            launchInViewModelScope("onSearchAreaClicked", true) {
                onSearchAreaClicked(event.latLng)
            }
        }
        is DeliveryPointClicked -> {
            // Picking a point stores it and opens the details panel; the AccountViewModel branch
            // closes the panel but keeps the selection.
            stateFlow.update {
                it.copy(
                    selectedPoint = event.point,
                    isDetailsVisible = true,
                )
            }
        }
        AccountViewModel -> {
            stateFlow.update { it.copy(isDetailsVisible = false) }
        }
        DescriptionContent -> {
            stateFlow.update { it.copy(isLoading = true) }
            launchInViewModelScope("onMyLocationClicked", true) {
                onMyLocationClicked()
            }
        }
        AppsFlyerHelper -> {
            val selectedPoint = uiState.value.selectedPoint
            // Without a selected point nothing is saved and no navigation happens.
            if (selectedPoint != null) {
                setSavedDeliveryPointUseCase.saveDeliveryPoint(
                    deliveryPoint = selectedPoint,
                    kind = navArgs.kind,
                )
                // trySend does not suspend, so if the channel cannot accept the value it is
                // dropped instead of blocking.
                mutableEffects.trySend(Unit)
                postCommand(NavigateAction(R.id.action_delivery_points_map_pop_to_delivery_points_inclusive))
            }
        }
        AppComponent -> {
            // The search screen gets the same kind and cart origin, with isFromMap set to true.
            postCommand(
                ActionDeliveryPointsMapToDeliveryPointsSearch(
                    DeliveryPointsNavArgs(
                        kind = navArgs.kind,
                        isFromCart = navArgs.isFromCart,
                        isFromMap = true,
                    ),
                ),
            )
        }
    }
}
