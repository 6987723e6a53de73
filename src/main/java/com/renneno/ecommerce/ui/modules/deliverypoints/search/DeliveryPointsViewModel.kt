package com.renneno.ecommerce.ui.modules.deliverypoints.search

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.domain.deliverypoint.GetDeliveryPointsUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import core.AppInfo as AppConfig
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.await
import app.cart5.CurrentLocationFetcher
import kotlin.time.Duration.Companion.milliseconds
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the search screen state; the phrase stream below drives reloads of the points of
 * the screen's kind.
 */
class DeliveryPointsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val locationRepository: CurrentLocationFetcher,
    internal val cartRepository: CartRepository,
    internal val getDeliveryPointsUseCase: GetDeliveryPointsUseCase,
    internal val savedDeliveryPointUseCase: DeliveryPointSaver,
    appInfo: AppConfig,
) : BaseViewModel() {

    /**
     * Navigation arguments are read once here; the initial state below takes the map, cart and
     * kind flags from them.
     */
    internal val navArgs = DeliveryPointsFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs

    internal val searchState = MutableStateFlow(
        DeliveryPointsUiState(
            isPointsSelectable = true,
            isMapEnabled = appInfo.isMap,
            selectedPoint = null,
            kind = navArgs.kind,
        ),
    )
    val searchStateFlow = searchState.asStateFlow()
    val state = searchStateFlow

    /** Stored by the handler so clearing the query can tell whether the input is focused. */
    internal var isSearchInputFocused = false

    /** The screen's event, handed to the handler under its name; back leaves the screen. */
    fun onEvent(event: DeliveryPointsEvent) {
        event.toHandlerEvent(searchState.value.selectedPoint)?.let(::handleEvent) ?: navigateBack()
    }

    /** Loads the points for the current phrase again (after a point is saved). */
    override fun retry() = launchInViewModelScope("retry", true) {
        val points = getDeliveryPointsUseCase.getDeliveryPointsByQuery(searchState.value.query.trim(), navArgs.kind)
        searchState.update { it.copy(points = points) }
    }

    /**
     * An unbuffered channel, so each event is delivered to one collector and a send suspends until
     * it is received.
     */
    internal val eventChannel = Channel<Any>()
    val events = eventChannel.receiveAsFlow()

    var isLoading = false

    init {
        launchInViewModelScope("loadEstimatedDeliveryTime", true) {
            if (navArgs.isFromCart) {
                // Only the cart entry point shows an estimated delivery time (the cart's delivery
                // delay label); none leaves the state unchanged.
                cartRepository.getCart().await().deliveryDelay.label?.let {
                    searchState.update { state -> state.copy(estimatedDeliveryTime = it) }
                }
            }
        }

        // Reloads the points whenever the search phrase changes, once typing settles
        collectInViewModelScope(
            searchStateFlow
                .map { it.query }
                .distinctUntilChanged()
                .onEach {
                    // Flags loading right away on every distinct phrase, before the debounce, so
                    // the screen shows progress while the user is still typing.
                    searchState.update { state -> state.copy(isLoading = true) }
                }
                .onEach {
                    // Clears the old results at once so a list for the previous phrase is never
                    // shown under the new one.
                    searchState.update { state -> state.copy(points = emptyList()) }
                }
                .debounce(400.milliseconds)
                .map { it.trim() }
                .onEach { phrase ->
                    try {
                        flowOf(getDeliveryPointsUseCase.getDeliveryPointsByQuery(phrase, navArgs.kind)).collect { result ->
                            searchState.update { state ->
                                state.copy(
                                    points = result,
                                    isLoading = false,
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        searchState.update { state -> state.copy(isLoading = false) }
                    }
                },
        )
    }
}
