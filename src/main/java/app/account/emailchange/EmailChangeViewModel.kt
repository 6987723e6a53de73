/*
 * Keeps the email change form state in a MutableStateFlow, starting with empty inputs, no errors
 * and the stored user email as the current address.
 */
package app.account.emailchange

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmailChangeViewModel(
    val accountRepository: AccountRepository,
    val preferencesRepository: AppPreferences
) : BaseViewModel() {

    val uiState = MutableStateFlow(EmailChangeUiState(
        isLoading = false,
        currentEmail = preferencesRepository.getUserEmail(),
        email = "",
        emailError = null,
        password = "",
        passwordError = null,
        globalError = null
    ))

    /**
     * Read-only view of uiState for collectors; updates still go through uiState.
     */
    val uiStateLiveData = uiState.asStateFlow()
}
