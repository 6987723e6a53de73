/*
 * Loads the store list once when the view model is created and publishes it in two ways: as UI
 * state through a StateFlow and as a one-off event through a channel. The repository call runs in
 * viewModelScope, and any failure goes to handleError. On success, the full list and its distinct
 * city names are cached in fields, and publishStores copies them into the state with search and
 * city filtering reset.
 */
package com.renneno.ecommerce.ui.modules.giftcardlocator

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.screens2.GiftCardLocatorUiState

class GiftCardLocatorViewModel(
    internal val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * The initial state starts on the LIST tab with empty text and lists, a null value and every
     * flag false, until loading finishes.
     */
    internal val mutableState = MutableStateFlow(
        GiftCardLocatorUiState(
            false,
            false,
            "",
            emptyList(),
            emptyList(),
            GiftCardLocatorTab.LIST,
            null,
            false,
        )
    )
    val state = mutableState.asStateFlow()

    /**
     * This is a default (rendezvous) channel, so publishStores's trySend delivers only if a
     * collector is already waiting; otherwise the list is dropped without suspending.
     */
    internal val events = Channel<List<RenneNoStore>>()
    val eventsFlow = events.receiveAsFlow()

    internal var allStores: List<RenneNoStore> = emptyList()
    internal var visibleStores: List<String> = emptyList()

    init {
        loadStores()
    }

    private fun loadStores() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> handleError(e) }) {
            allStores = storeRepository.fetchShowrooms()
            // City names keep the order in which they first appear, with nulls removed; cities [A,
            // null, A, B] give [A, B].
            visibleStores = allStores.mapNotNull { it.city }.distinct()
            publishStores()
        }
    }

    fun publishStores() {
        mutableState.update { current ->
            current.copy(
                isSearchMode = false,
                citySearchQuery = "",
                stores = allStores,
                cities = visibleStores,
                isFilteredByCity = false,
            )
        }
        events.trySend(allStores)
    }
}
