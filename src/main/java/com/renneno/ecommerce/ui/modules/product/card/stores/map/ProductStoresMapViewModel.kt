/*
 * Backs a map screen listing the stores that carry one product and how available it is there. All
 * state sits in one MutableStateFlow exposed read-only through uiStateHolder, and its city search
 * query drives a debounced city lookup started at construction. loadData fetches showrooms and
 * stock, publishes the filtered stores, and then tells the map either to center on a location or
 * to fit the stores' bounds, through two channel-backed flows. Screen events are translated into
 * StoreMapEventHandler events, and the handler calls back into this view model.
 */
package com.renneno.ecommerce.ui.modules.product.card.stores.map

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import app.navigation.toProductStoreUiModel
import app.storemap.AppLatLng
import app.storemap.AppLatLngBounds
import app.storemap.ProductStoresMapFragmentArgs
import app.storemap.StoresMapUiState
import storemap.filterAvailableStores
import app.navigation.ProductStoreUiModel
import app.storemap.CityClicked
import app.storemap.SearchQueryChanged
import app.storemap.StoreMarkerClicked
import storemap.ClearSearchClicked
import storemap.CloseDetailsClicked
import storemap.RetryClicked
import storemap.SearchClicked
import kotlin.time.Duration.Companion.milliseconds

public class ProductStoresMapViewModel(
    private val storeRepository: StoreRepository,
    private val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    // Leaving search mode takes precedence over the default behaviour
    override fun retry() {
        // In search mode a retry only leaves search mode and does not reload through the base
        // implementation.
        if (uiStateHolder.value.isSearchMode) {
            uiState.update { it.copy(isSearchMode = false) }
        } else {
            super.retry()
        }
    }

    /**
     * The product SKU read here is later split by loadData.
     */
    private val productArgs = ProductStoresMapFragmentArgs.fromSavedStateHandle(savedStateHandle)

    internal val uiState = MutableStateFlow(
        StoresMapUiState(
            isLoading = false,
            isCitiesLoading = false,
            isFilterOnlyAvailable = true,
            citySearchQuery = "",
            isSearchMode = false,
            cities = null,
            stores = null,
            selectedStore = null,
            isSelectedStoreDetailsVisible = false,
        )
    )

    public val uiStateHolder: StateFlow<StoresMapUiState> = uiState.asStateFlow()

    /**
     * Holds the raw availability list from the latest successful loadData, before any filtering or
     * mapping.
     */
    internal var stores = listOf<InStoreAvailability>()

    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector of the
     * flow takes the value, and each value reaches only one collector.
     */
    private val searchQueryChannel = Channel<AppLatLng>()
    public val searchQueries = searchQueryChannel.receiveAsFlow()

    private val availabilityChannel = Channel<AppLatLngBounds>()
    public val availabilities = availabilityChannel.receiveAsFlow()

    init {
        collectSearchQuery()
    }

    private fun collectSearchQuery() {
        // The loading flag is set before the debounce, so it stays on during the 300 ms wait.
        // Typing "a", "ab", "abc" within that window loads cities only for "abc". The initial
        // query also passes distinctUntilChanged, so cities are fetched once at startup.
        collectInViewModelScope(
            uiStateHolder.map { it.citySearchQuery }.distinctUntilChanged()
                .onEach { uiState.update { state -> state.copy(isCitiesLoading = true) } }
                .debounce(300.milliseconds)
                .onEach { query ->
                    try {
                        val cities = productRepository.getCities(query).await()
                        uiState.update { state -> state.copy(cities = cities) }
                    } catch (e: Exception) {
                        handleError(e)
                    } finally {
                        // Runs on success and on failure, so the spinner is always cleared.
                        uiState.update { it.copy(isCitiesLoading = false) }
                    }
                }
        )
    }

    public fun loadData(latitude: Double?, longitude: Double?) {
        // Set before the coroutine starts, so the screen shows loading at once.
        uiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData") {
            try {
                val showrooms = storeRepository.fetchShowrooms()
                // A SKU "1234-05" gives article "1234" and version "05". Parts after the second
                // are ignored, and a SKU without "-" throws at parts[1], which lands in
                // handleError.
                val parts = productArgs.productSku.split("-")
                val articleId = parts[0]
                val version = parts[1]
                // Showrooms with a null wmsId are dropped by filterNotNull below.
                val wmsIds = showrooms.map { it.wmsId }
                this@ProductStoresMapViewModel.stores = productRepository.getInStoreAvailability(
                    sku = articleId,
                    color = version,
                    allStores = wmsIds.filterNotNull(),
                    "",
                )
                // Uses the query and availability filter as they stand at this moment, not as they
                // change later.
                val availableStores = filterAvailableStores(
                    query = uiStateHolder.value.citySearchQuery,
                    stores = this@ProductStoresMapViewModel.stores,
                    filterOnlyAvailable = uiStateHolder.value.isFilterOnlyAvailable,
                )
                // Stores the mapper returns null for are left off the map.
                val mappedStores = availableStores.mapNotNull { it.toProductStoreUiModel() }

                uiState.update { it.copy(stores = mappedStores) }

                // Because these sends suspend until the UI collects, isLoading stays true until
                // the value is taken.
                if (latitude != null && longitude != null) {
                    searchQueryChannel.send(AppLatLng(latitude, longitude))
                } else availabilityChannel.send(ArrayList(mappedStores).calculateBounds())
            } catch (e: Exception) {
                handleError(e)
            } finally {
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** The screen's events, handed to StoreMapEventHandler under its names (the screen's and the handler's versions meet here). */
    fun onEvent(event: ProductStoresMapEvent) {
        // A new handler is built for every event.
        val handler = StoreMapEventHandler(this)
        when (event) {
            ProductStoresMapEvent.Retry -> handler(RetryClicked)
            is ProductStoresMapEvent.SearchQueryChanged -> handler(SearchQueryChanged(event.query))
            // In search mode back leaves the search (retry's first branch), else the screen.
            ProductStoresMapEvent.NavigateBack -> if (uiStateHolder.value.isSearchMode) retry() else navigateBack()
            ProductStoresMapEvent.CancelSearch -> handler(ClearSearchClicked)
            ProductStoresMapEvent.InputFocus -> handler(SearchClicked)
            is ProductStoresMapEvent.StoreClick -> handler(StoreMarkerClicked(event.store))
            // Map taps are ignored.
            ProductStoresMapEvent.MapClick -> Unit
            ProductStoresMapEvent.CloseStoreDetails -> handler(CloseDetailsClicked)
            is ProductStoresMapEvent.CityClick -> handler(CityClicked(event.city))
        }
    }

    /** The camera fits the stores shown (the handler's city pick). */
    fun launchAvailabilityFitEffect(stores: List<ProductStoreUiModel>) {
        // Launched in a coroutine because a send on the rendezvous channel suspends.
        launchInViewModelScope("fit") { availabilityChannel.send(ArrayList(stores).calculateBounds()) }
    }
}
