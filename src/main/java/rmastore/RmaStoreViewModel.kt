package rmastore

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.analytics.Analytics
import timber.log.Timber
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel as SearchedStore
import com.renneno.ecommerce.ui.modules.account.rma.store.RmaStoreEventHandler
import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** The older store return's state (declared nowhere; written from its handler's and blocks' calls). */
data class RmaStoreState(
    val isLoading: Boolean = false,
    val stores: List<RennenoStoreUiModel> = emptyList(),
    val selectedWmsId: String? = null,
    val selectedStore: RennenoStoreUiModel? = null,
)

/**
 * The older store return's view model (`account/rma/store`; declared nowhere, written from its fragment's, handler's
 * and location block's calls, with only the members they use): the return (argument `rma`), the nearby shops, the
 * tapped one and the one picked by search, and the fragment's location requests ([uiActions]).
 */
class RmaStoreViewModel(
    savedStateHandle: SavedStateHandle,
    internal val storeRepository: StoreRepository,
    internal val rmaRepository: RmaRepository,
    internal val analytics: Analytics,
) : BaseViewModel() {

    val rmaData: RmaReturnData = requireNotNull(savedStateHandle.get<RmaReturnData>("rma"))

    /** The other version's confirm (`RmaStoreViewModelOnConfirmClicked.kt`, called by nothing) reads these. */
    class RmaDataSource(val rmaData: RmaReturnData)
    internal val rmaDataSource = RmaDataSource(rmaData)
    internal val errorChannel = Channel<String?>(Channel.BUFFERED)
    private val events = Channel<Any>(Channel.BUFFERED)
    internal suspend fun sendEvent(event: Any) = events.send(event)
    internal fun Throwable.logError() = Timber.e(this)

    val state = MutableStateFlow(RmaStoreState())
    val stateHolder = StateHolder(state)

    private val actions = Channel<Unit>(Channel.CONFLATED)
    val uiActions = actions.receiveAsFlow()

    init {
        actions.trySend(Unit)
    }

    fun onEvent(event: RmaStoreEvent) = RmaStoreEventHandler(this)(event)

    fun onBackClicked() = navigateBack()

    fun navigate(direction: NavDirections) = postCommand(direction)

    fun launchRequest(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) = launchInViewModelScope(tag, allowInterrupt, block)

    /** The shop picked in the search (the graph's store search, which hands back its own model), now the selected one. */
    fun onPlaceFromSearchSelected(result: Bundle) {
        val picked = BundleCompat.getParcelable(result, "rma_store_search_result", SearchedStore::class.java) ?: return
        val store = RennenoStoreUiModel(picked.id, picked.wmsId, picked.city, picked.name, picked.street)
        state.update { it.copy(selectedStore = store, selectedWmsId = store.wmsId) }
    }

    class StateHolder(val flow: StateFlow<RmaStoreState>)
}
