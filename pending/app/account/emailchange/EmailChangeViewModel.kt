package app.account.emailchange

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmailChangeViewModel(
    private val accountRepository: AccountRepository,
    private val preferencesRepository: AppPreferences
) : BaseViewModel() {

    /**
     * currentEmail is read from preferences once, at construction, so later changes there do not
     * show up in this state.
     */
    private val _uiState = MutableStateFlow(EmailChangeUiState(
        isLoading = false,
        currentEmail = preferencesRepository.userEmail,
        email = "",
        emailError = null,
        password = "",
        passwordError = null,
        globalError = null
    ))

    /**
     * Read-only view, so only this view model can change the state.
     */
    val uiState = _uiState.asStateFlow()
}
