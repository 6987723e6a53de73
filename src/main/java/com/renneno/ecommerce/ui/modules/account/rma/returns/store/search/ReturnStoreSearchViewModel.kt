/*
 * Holds the store search state and turns screen events into state updates or one-off navigation
 * events. On creation it loads all showrooms and the favourite stores once, and it starts a flow
 * that fetches showrooms again for the trimmed, debounced query whenever searchQuery changes.
 * Query edits, clears and store selection update state directly, while OnBack and OnNext go
 * through a channel exposed as eventFlow for a collector to act on.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.returns2.ReturnStoreSearchUiState
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import app.util.toStoreUiModel

@OptIn(FlowPreview::class)
class ReturnStoreSearchViewModel(
    internal val storeRepository: StoreRepository,
    internal val favoriteStoresRepository: FavoriteStoresRepository,
) : BaseViewModel() {

    private val _state = MutableStateFlow(ReturnStoreSearchUiState())
    val state = _state.asStateFlow()

    /**
     * With the default capacity (rendezvous), send suspends until a collector takes the event,
     * which is why OnBack and OnNext are sent from launched coroutines instead of directly in
     * onEvent; receiveAsFlow hands each event to one collector only.
     */
    private val _eventFlow = Channel<ReturnStoreSearchEvent>()
    val eventFlow = _eventFlow.receiveAsFlow()

    /** The other version's handler (`ReturnStoreSearchEventHandler`, called by nothing) reads these; its `retry` is the base's. */
    internal val mutableState get() = _state
    internal val uiState get() = state
    internal val eventChannel = Channel<RennenoStoreUiModel>(Channel.BUFFERED)

    /**
     * loadData is started before the query flow, but both write stores asynchronously, so either
     * may finish first.
     */
    init {
        loadData()
        initializeSearchQueryFlow()
    }

    fun onEvent(event: ReturnStoreSearchEvent) {
        when (event) {
            is OnQueryChange -> {
                // Only the raw text is stored here; trimming, debouncing and fetching happen in
                // the query flow.
                _state.update { it.copy(searchQuery = event.query) }
            }
            is OnStoreClick -> {
                _state.update { it.copy(selectedStore = event.store) }
            }
            OnBack -> {
                viewModelScope.launch {
                    _eventFlow.send(OnBack)
                }
            }
            is OnNext -> viewModelScope.launch { _eventFlow.send(event) }
            OnClear -> {
                _state.update {
                    // An empty query makes the query flow fetch with an empty string after the
                    // debounce, unless the trimmed query was already empty.
                    it.copy(searchQuery = "")
                }
            }
        }
    }

    private fun loadData() {
        // The first full load and the query flow both write stores; the full load leaves the
        // stores alone while a query is typed.
        launchInViewModelScope("loadData", true) {
            val stores = storeRepository.fetchShowrooms().map { it.toStoreUiModel() }
            val favoriteStores = favoriteStoresRepository.getStores(favoriteOnly = true).map { it.toStoreUiModel() }
            _state.update {
                it.copy(
                    stores = if (it.searchQuery.isBlank()) stores else it.stores,
                    favoriteStores = favoriteStores,
                    isInitialized = true
                )
            }
        }
    }

    private fun initializeSearchQueryFlow() {
        // StateFlow emits its current value on collection, so the starting query also triggers one
        // fetch. Example: typing "ab" and then "ab " within 300 ms trims both to "ab";
        // distinctUntilChanged drops the second, and one fetch runs once typing pauses for 300 ms.
        // Selecting a store changes state but not the query, so it triggers no fetch.
        val searchQueryFlow = state
            .map { it.searchQuery }
            .map { it.trim() }
            .distinctUntilChanged()
            .debounce(300.milliseconds)
            .onEach { query ->
                val stores = storeRepository.fetchShowrooms(query).map { it.toStoreUiModel() }
                // Replaces stores with the search result, including for an empty query;
                // favoriteStores and selectedStore are left unchanged.
                _state.update { it.copy(stores = stores) }
            }
        collectInViewModelScope(searchQueryFlow)
    }
}
