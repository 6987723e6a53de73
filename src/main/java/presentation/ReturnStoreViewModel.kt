/*
 * Holds the return-store screen's state and one-shot actions, built from the navigation arguments
 * in its SavedStateHandle. The screen reads uiState and collects actions. Each event is passed to
 * a newly built handler around this view model, and each location result starts a coroutine. Code
 * outside the class, such as ReturnStoreCallback, also changes state through the public
 * MutableStateFlow.
 */
package presentation

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreScreenEventHandler
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.locationFound
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReturnStoreViewModel(
    val storeRepository: StoreRepository,
    val rmaRepository: RmaRepository,
    val analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * This is read once at construction, so a handle without rmaReturnData makes the view model
     * fail to build with IllegalArgumentException.
     */
    val args : ReturnStoreFragmentArgs = ReturnStoreFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val state: MutableStateFlow<ReturnStoreUiState> = MutableStateFlow(
        ReturnStoreUiState(
            isLoading = false,
            isLocationUnavailable = false,
            storesNearby = null,
            selectedNearbyStoreWmsId = null,
            selectedStoreBySearch = null
        )
    )

    val uiState: StateFlow<ReturnStoreUiState> = state.asStateFlow()

    /**
     * The channel uses the default capacity, so a send suspends until a collector takes the
     * action, and receiveAsFlow delivers each action to only one collector.
     */
    val actionChannel: Channel<Any> = Channel()

    val actions: Flow<Any> = actionChannel.receiveAsFlow()

    /** The screen's events go to its handler. */
    fun onEvent(event: ReturnStoreEvent) = ReturnStoreScreenEventHandler(this)(event)

    /** The location callback's found position: the stores near it. */
    fun onLocationFound(location: Location) = launchInViewModelScope("onLocationFound", true) { locationFound(location) }
}
