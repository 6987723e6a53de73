/*
 * Turns each DeliveryPointsEvent into a change of searchState, a navigation command sent through
 * postCommand, or a call to the view model's own helpers. Writes go through searchState.update
 * with copy, while the current selection and query are read from searchStateFlow.value.
 * isSearchInputFocused keeps the last focus report so that ClearSearchQuery can reuse it.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapNavArgs
import app.deliverypoints2.ActionDeliveryPointsPopToDeliveryPointsMap
import deliverypoints.ClearSearch
import deliverypoints.ClearSearchQuery
import app.deliverypoints2.DeliveryPointClicked
import app.deliverypoints2.DeliveryPointsEvent
import app.deliverypoints2.DeliveryPointsNavDirections
import app.deliverypoints2.LocationPermissionsResult
import deliverypoints.OpenMap
import deliverypoints.OpenSelectedPointOnMap
import deliverypoints.Retry
import deliverypoints.SaveSelectedPoint
import deliverypoints.SearchClosed
import app.deliverypoints2.SearchInputFocused
import app.deliverypoints2.SearchQueryChanged
import kotlinx.coroutines.flow.update

internal fun DeliveryPointsViewModel.handleEvent(event: DeliveryPointsEvent) {
    when (event) {
        is DeliveryPointClicked -> {
            // When the screen was opened from the map, the tapped point goes back to the map in
            // the pop action's args; otherwise it becomes selectedPoint here.
            if (navArgs.isFromMap) {
                postCommand(
                    ActionDeliveryPointsPopToDeliveryPointsMap(
                        DeliveryPointsMapNavArgs(
                            kind = navArgs.kind,
                            selectedPoint = event.point,
                            isFromCart = navArgs.isFromCart,
                        )
                    )
                )
            } else
                searchState.update {
                    it.copy(
                        selectedPoint = event.point,
                    )
                }
        }

        ClearSearchQuery -> searchState.update {
            // The query is emptied, but the focus flag follows the last reported input focus, so
            // clearing text while the field is focused keeps search mode on.
            it.copy(
                isSearchFocused = isSearchInputFocused,
                query = "",
            )
        }

        ClearSearch -> searchState.update {
            // Unlike ClearSearchQuery, this always drops focus as well as the query.
            it.copy(
                isSearchFocused = false,
                query = "",
            )
        }

        // Opens the map with no selected point, carrying only kind and isFromCart.
        OpenMap -> postCommand(
            DeliveryPointsNavDirections.toDeliveryPointsMapAction(
                DeliveryPointsMapNavArgs(kind = navArgs.kind, isFromCart = navArgs.isFromCart)
            )
        )

        OpenSelectedPointOnMap -> {
            val selectedPoint = searchStateFlow.value.selectedPoint
            val kind = navArgs.kind
            val isFromCart = navArgs.isFromCart
            // With no selection nothing is posted and the event is ignored.
            if (selectedPoint != null)
                postCommand(
                    DeliveryPointsNavDirections.toDeliveryPointsMapAction(
                        DeliveryPointsMapNavArgs(
                            kind = kind,
                            selectedPoint = selectedPoint,
                            isFromCart = isFromCart
                        )
                    )
                )
        }

        SaveSelectedPoint -> {
            val selectedPoint = searchStateFlow.value.selectedPoint
            // Nothing happens without a selection; otherwise it saves, then sends Unit without
            // suspending (the trySend result is ignored), then calls retry().
            if (selectedPoint != null) {
                savedDeliveryPointUseCase.saveDeliveryPoint(selectedPoint, navArgs.kind)
                eventChannel.trySend(Unit)
                retry()
            }
        }

        SearchClosed -> {
            // Only the selection is cleared; the query and focus stay as they were.
            searchState.update {
                it.copy(
                    selectedPoint = null,
                )
            }
        }

        is SearchInputFocused -> {
            // This is stored before the branch, so ClearSearchQuery sees the latest focus even
            // when the state flag is left unchanged.
            isSearchInputFocused = event.isFocused
            if (event.isFocused) {
                searchState.update {
                    it.copy(
                        isSearchFocused = true,
                    )
                }
            } else if (searchStateFlow.value.query.isBlank()) {
                searchState.update {
                    it.copy(
                        isSearchFocused = false,
                    )
                }
            }
        }

        is SearchQueryChanged -> {
            searchState.update {
                it.copy(
                    query = event.query,
                )
            }
        }

        is LocationPermissionsResult -> {
            // Runs in launchInViewModelScope, passing on only the granted flag.
            launchInViewModelScope("onLocationPermissionsResult") { onLocationPermissionsResult(event.isGranted) }
        }

        Retry -> retry()
    }
}
