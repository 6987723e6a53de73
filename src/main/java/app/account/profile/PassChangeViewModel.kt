/*
 * Holds the password-change form in one MutableStateFlow that the screen's handler updates and
 * sends one-shot Unit events through a Channel, while onEvent routes each screen event either to
 * back navigation or to a new PassChangeScreenEventHandler.
 */
package app.account.profile

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo as AppConfig
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeClickEvent
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeEvent
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeScreenEventHandler
import com.renneno.ecommerce.ui.modules.account.profile.passchange.saveNewPassword2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class PassChangeViewModel(
    val accountRepository: AccountRepository,
    val appInfo: AppConfig,
) : BaseViewModel() {

    /**
     * Channel() is rendezvous, so a send suspends until a collector of eventFlow takes the event,
     * and receiveAsFlow hands each event to only one collector.
     */
    val eventChannel = Channel<Unit>()
    val eventFlow: Flow<Unit> = eventChannel.receiveAsFlow()

    /**
     * Starts blank, with empty fields, no errors, no validation and no loading.
     */
    val mutableUiState = MutableStateFlow(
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
     * A read-only view of the same flow, while uiState below returns the mutable one so that
     * handlers can write to it.
     */
    val uiStateWrapper: StateFlow<PassChangeUiState> = mutableUiState.asStateFlow()

    /** The form's state, as the screen's handler updates it. */
    val uiState get() = mutableUiState

    /** The screen's events: back leaves, the form's changes go to its handler. */
    fun onEvent(event: PassChangeEvent) {
        // Each password change builds a fresh handler around this view model and calls it with the
        // event.
        when (event) {
            PassChangeClickEvent -> navigateBack()
            is PasswordChange -> PassChangeScreenEventHandler(this)(event)
        }
    }

    /** Sends the form's passwords to the server (saveNewPassword2). */
    fun saveNewPassword(): suspend () -> Unit = { saveNewPassword2() }
}
