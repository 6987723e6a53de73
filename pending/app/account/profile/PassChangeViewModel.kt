package app.account.profile

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.AppConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class PassChangeViewModel(
    private val accountRepository: AccountRepository,
    private val appInfo: AppConfig,
) : BaseViewModel() {

    /**
     * A rendezvous channel: each event reaches one collector, and send suspends until one is
     * collecting.
     */
    private val _eventChannel = Channel<Unit>()
    val eventFlow: Flow<Unit> = _eventChannel.receiveAsFlow()

    /**
     * Starts idle with empty fields and no errors or validation.
     */
    private val _uiState = MutableStateFlow(
        PassChangeUiState(
            isLoading = false,
            currentPassword = "",
            currentPasswordError = null,
            newPassword = "",
            newPasswordError = null,
            newPasswordRepeat = "",
            newPasswordRepeatError = null,
            globalError = null,
            validation = null,
        ),
    )

    /**
     * Read-only view, so only this model changes the state.
     */
    val uiStateWrapper: StateFlow<PassChangeUiState> = _uiState.asStateFlow()
}
