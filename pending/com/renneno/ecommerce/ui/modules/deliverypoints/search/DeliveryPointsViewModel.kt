package com.renneno.ecommerce.ui.modules.deliverypoints.search

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.domain.deliverypoint.GetDeliveryPointsUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.base.viewmodel.launchUniqueJob
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import app.core.AppConfig
import app.deliverypoint.DeliveryPointSaver
import app.deliverypoints2.DeliveryPointsFragmentArgs
import app.deliverypoints2.DeliveryPointsUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.cart5.CurrentLocationFetcher
import kotlin.time.Duration.Companion.milliseconds

/**
 * Holds the search screen state; the phrase stream below drives reloads of every delivery point
 * kind.
 */
class DeliveryPointsViewModel(
    savedStateHandle: SavedStateHandle,
    private val locationRepository: CurrentLocationFetcher,
    private val cartRepository: CartRepository,
    private val getDeliveryPointsUseCase: GetDeliveryPointsUseCase,
    private val setSavedDeliveryPointUseCase: DeliveryPointSaver,
    appInfo: AppConfig,
) : BaseViewModel() {

    /**
     * Navigation arguments are read once here; the initial state below takes the map, cart and
     * kind flags from them.
     */
    private val navArgs = DeliveryPointsFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs

    private val searchState = MutableStateFlow(
        DeliveryPointsUiState(
            searchEnabled = true,
            showMapButtons = appInfo.isMap,
            showCartHint = navArgs.isFromMap,
            isFromCart = navArgs.isFromCart,
            deliveryPoints = null,
            deliveryFilterActive = false,
            deliveryPointKind = navArgs.kind,
        ),
    )
    val searchStateFlow = searchState.asStateFlow()

    /**
     * An unbuffered channel, so each event is delivered to one collector and a send suspends until
     * it is received.
     */
    private val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    var isLoading = false

    init {
        launchInViewModelScope("loadEstimatedDeliveryTime", true) {
            if (navArgs.isFromCart) {
                // Only the cart entry point shows an estimated delivery time; a null cart or a
                // null end date leaves the state unchanged.
                cartRepository.loadCart()?.endMonthDate?.let {
                    searchState.update { state -> state.copy(estimatedDeliveryTime = it) }
                }
            }
        }

        // Reloads the points whenever the search phrase changes, once typing settles
        launchUniqueJob(
            searchStateFlow
                .map { it.searchPhrase }
                .distinctUntilChanged()
                .onEach {
                    // Flags loading right away on every distinct phrase, before the debounce, so
                    // the screen shows progress while the user is still typing.
                    searchState.update { state -> state.copy(shouldLoadPoints = true) }
                }
                .onEach {
                    // Clears the old results at once so a list for the previous phrase is never
                    // shown under the new one.
                    searchState.update { state -> state.copy(deliveryPoints = null) }
                }
                .debounce(400.milliseconds)
                .map { it.trim() }
                .onEach { phrase ->
                    getDeliveryPointsUseCase.getDeliveryPoints(
                        DeliveryPointKind.entries.toTypedArray(),
                        phrase,
                        false,
                    ).collect { result ->
                        searchState.update { state ->
                            state.copy(
                                deliveryPoints = result?.applyForCurrentLocation(locationRepository),
                                shouldLoadPoints = false,
                            )
                        }
                    }
                },
        )
    }
}
