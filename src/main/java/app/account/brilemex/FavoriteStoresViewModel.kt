/*
 * Holds the screen's state in a MutableStateFlow that starts with isLoading false and favStores
 * null, and exposes it read-only as uiStateFlow. The public uiState still lets outside code
 * replace the state. There are also two channels turned into flows for events and effects. With
 * receiveAsFlow, each sent item reaches only one collector, whereas the state flow gives every
 * collector the latest value.
 */
package app.account.brilemex

import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FavoriteStoresViewModel(private val favoriteStoresRepository: FavoriteStoresRepository) :
    BaseViewModel() {

    private var selectedStore: RenneNoStore? = null
    private var brileMexList: List<RenneNoStore>? = null
    val uiState = MutableStateFlow(
        BrileMexUiState(
            isLoading = false,
            favStores = null
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    private val eventChannel = Channel<DescriptionEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val effectChannel = Channel<Any>()
    val effectFlow = effectChannel.receiveAsFlow()
}
