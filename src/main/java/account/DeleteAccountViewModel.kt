/*
 * Drives the delete-account screen: one StateFlow of DeleteAccountUiState carries the typed
 * e-mail, the loading flag and the errors. deleteAccount reads the e-mail from that state, deletes
 * the account, logs out and navigates back. handleError turns a "wrong_email" message into a field
 * error and any other failure into a global message.
 */
package account

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

class DeleteAccountViewModel(
    private val accountRepository: AccountRepository,
    private val logoutUseCase: LogoutUseCase,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(
        DeleteAccountUiState(
            isLoading = false,
            email = "",
            emailError = null,
            globalError = null,
        )
    )
    val uiState = _uiState.asStateFlow()

    /** The form's state, as the screen's handler updates it. */
    val state get() = _uiState

    /** Deletes the account of the e-mail typed (the server refuses another: wrong_email), then signs the customer out and leaves. */
    fun deleteAccount() = launchInViewModelScope("delete_account") {
        // Clears the previous global message before each attempt, so an old failure is not shown
        // alongside a new result.
        _uiState.update { it.copy(isLoading = true, globalError = null) }
        try {
            accountRepository.deleteCurrentCustomer(_uiState.value.email)
            logoutUseCase()
            navigateBack()
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    override fun handleError(error: Throwable) {
        // Trimming lets a message with surrounding whitespace still match "wrong_email"; a null
        // message falls through to the else branch.
        if (error.message?.trim() == "wrong_email") {
            _uiState.update { it.copy(emailError = R.string.error_wrong_email) }
        } else {
            // Other failures also reach the base handling, and their message is kept as
            // globalError; a null message leaves globalError null.
            super.handleError(error)
            _uiState.update {
                it.copy(globalError = error.message)
            }
        }
    }
}
