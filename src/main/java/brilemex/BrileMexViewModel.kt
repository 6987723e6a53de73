package brilemex

import app.account.brilemex.BrileMexUiState
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexEventHandler
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.loadData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The favourite showroom screen (written from its fragment, its loading, removing and undo functions and its event
 * handler): the customer's favourite stores; a removed one is kept as [selectedStore] for the snackbar's undo.
 */
class BrileMexViewModel(val brileMexRepository: FavoriteStoresRepository) : BaseViewModel() {

    var brileMexList: List<RenneNoStore>? = null

    @JvmField
    var selectedStore: RenneNoStore? = null

    @JvmField
    val uiState = MutableStateFlow(BrileMexUiState(isLoading = false, favStores = null))
    val uiStateFlow = uiState.asStateFlow()

    /** A store was removed (the snackbar with undo). */
    val actionChannel = Channel<Unit>(Channel.BUFFERED)
    val actionFlow = actionChannel.receiveAsFlow()

    /** A removed store was put back (the snackbar saying it was added). */
    val eventChannel = Channel<Unit>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    private val eventHandler = BrileMexEventHandler(this)

    suspend fun fetchFavStores() = loadData()

    fun onEvent(event: BrileMexEvent) = eventHandler(event)
}
