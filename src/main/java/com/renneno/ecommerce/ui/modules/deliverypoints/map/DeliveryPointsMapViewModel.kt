/*
 * Holds the delivery-points map state: a single MutableStateFlow of DeliveryPointsMapUiState
 * seeded from the navigation arguments, plus two channels exposed as flows for map bounds and
 * effects. Construction starts loading the estimated delivery time from the cart.
 * fetchAndShowPointsByLocation replaces the point list, then sends the bounds of the new points to
 * the map.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.domain.deliverypoint.GetDeliveryPointsUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.deliverypoints.composables.boundsOf
import app.deliverypoints.DeliveryPointsMapFragmentArgs
import app.deliverypoints.DeliveryPointsMapUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import app.cart5.CurrentLocationFetcher
import app.storemap.AppLatLngBounds
import app.deliverypoint.DeliveryPointSaver

class DeliveryPointsMapViewModel(
    savedStateHandle: SavedStateHandle,
    internal val locationRepository: CurrentLocationFetcher,
    internal val cartRepository: CartRepository,
    private val getDeliveryPointsUseCase: GetDeliveryPointsUseCase,
    internal val setSavedDeliveryPointUseCase: DeliveryPointSaver,
) : BaseViewModel() {
    /**
     * Set only after the cart's delivery label has been written into the state.
     */
    var isEstimatedTimeLoaded = false
    /** A granted permission result has started loading the points (the estimated time has its own flag above). */
    var isPointsLoadStarted = false

    /**
     * These arguments decide whether points are selectable and which point kind every fetch
     * requests.
     */
    internal val navArgs = DeliveryPointsMapFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs

    private val mutableUiState =
        MutableStateFlow(
            DeliveryPointsMapUiState(
                isLoading = false,
                isPointsSelectable = navArgs.isFromCart,
                pointsKind = navArgs.kind,
                points = emptyList(),
                selectedPoint = null,
                isDetailsVisible = false,
                estimatedDeliveryTime = null,
            ),
        )

    val uiState = mutableUiState.asStateFlow()
    /**
     * Exposes the mutable flow itself within the module, so it can be updated directly, unlike
     * uiState.
     */
    internal val stateFlow get() = mutableUiState

    /**
     * Channel() is rendezvous, so send suspends until a collector receives the bounds, and
     * receiveAsFlow delivers each value to only one collector.
     */
    internal val mutableEvents = Channel<AppLatLngBounds>()
    val events = mutableEvents.receiveAsFlow()

    /**
     * Effects follow the same single-consumer channel pattern, with untyped values.
     */
    internal val mutableEffects = Channel<Any>()
    val effects = mutableEffects.receiveAsFlow()

    internal suspend fun fetchAndShowPointsByLocation(
        lat: Double,
        lng: Double,
        radius: Float,
    ) {
        // Fetches points of navArgs.kind within radius of the given coordinates, and the list
        // replaces the old one rather than merging with it.
        val points = getDeliveryPointsUseCase.getNearbyDeliveryPoints(lat, lng, radius, navArgs.kind)
        mutableUiState.update {
            it.copy(points = points)
        }
        // Bounds are sent only when boundsOf returns non-null, and only after the state update, so
        // the points are already in state when the map moves.
        points.boundsOf()?.let { mutableEvents.send(it) }
    }

    init {
        loadEstimatedDeliveryTime()
    }

    private fun loadEstimatedDeliveryTime() {
        launchInViewModelScope("loadEstimatedDeliveryTime", true) {
            // await suspends until the Rx cart request completes, and only deliveryDelay.label is
            // kept from the cart.
            val estimatedDeliveryTime = cartRepository.getCart().await().deliveryDelay.label
            mutableUiState.update { it.copy(estimatedDeliveryTime = estimatedDeliveryTime) }
            isEstimatedTimeLoaded = true
        }
    }
}
