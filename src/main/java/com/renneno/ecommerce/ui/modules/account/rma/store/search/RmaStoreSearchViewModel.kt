package com.renneno.ecommerce.ui.modules.account.rma.store.search

import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import rmastoresearch.RmaStoreSearchEvent

/** The other version's store search's state (declared nowhere; written from its blocks' calls). */
data class RmaStoreSearchState(
    val stores: List<RennenoStoreUiModel> = emptyList(),
    val favoriteStores: List<RennenoStoreUiModel> = emptyList(),
    val isLoading: Boolean = true,
    val query: String = "",
    val selectedStore: RennenoStoreUiModel? = null,
)

/**
 * The other version's store search of a return in a shop (declared nowhere; written from its fragment's, handler's
 * and loaders' calls, with only the members they use): the shops and the customer's favourites, narrowed by the
 * typed phrase (debounced), the tapped shop, and the confirmed one ([selectedStoreFlow]) that the fragment hands back.
 */
@OptIn(FlowPreview::class)
class RmaStoreSearchViewModel(
    internal val storeRepository: StoreRepository,
    internal val favoriteStoreRepository: FavoriteStoresRepository,
) : BaseViewModel() {

    val state = MutableStateFlow(RmaStoreSearchState())
    val stateFlow: MutableStateFlow<RmaStoreSearchState> get() = state
    val uiState: StateFlow<RmaStoreSearchState> = state

    val selectedStore = Channel<RennenoStoreUiModel>(Channel.CONFLATED)
    val selectedStoreFlow = selectedStore.receiveAsFlow()

    init {
        launchInViewModelScope("rmaStoreSearch_loadData") { LoadDataBlock(this)() }
        collectInViewModelScope(
            state.map { it.query.trim() }.distinctUntilChanged().drop(1).debounce(300.milliseconds)
                .onEach { SearchQueryCollector(this)(it) }
        )
    }

    fun onEvent(event: RmaStoreSearchEvent) = handleEvent(event)

    fun closeScreen() = navigateBack()
}
