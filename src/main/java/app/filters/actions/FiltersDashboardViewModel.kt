/*
 * Keeps the dashboard state in a MutableStateFlow that starts not loading, with all nullable
 * fields null. It also exposes a Unit channel as a flow for one-off actions.
 */
package app.filters.actions

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart5.UserDataPreferencesStore

class FiltersDashboardViewModel(
    val userPreferencesRepository: UserDataPreferencesStore,
    val accountRepository: AccountRepository,
) : BaseViewModel() {

    private val uiStateStore = MutableStateFlow(
        FiltersDashboardUiState(
            isLoading = false,
            kind = null,
            categories = null,
            sizes = null,
            colors = null,
        ),
    )
    /**
     * This property is typed as mutable, so callers can write the state as well as read it.
     */
    val uiState: MutableStateFlow<FiltersDashboardUiState> = uiStateStore

    val actions = Channel<Unit>()
    /**
     * Each sent Unit reaches only one collector. The default channel has no buffer, so send
     * suspends until something receives.
     */
    val actionsFlow: Flow<Unit> = actions.receiveAsFlow()


}
