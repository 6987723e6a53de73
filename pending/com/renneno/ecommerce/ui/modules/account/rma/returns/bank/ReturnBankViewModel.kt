package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import androidx.lifecycle.SavedStateHandle
import app.core.AppConfig
import app.ui.base.AccountHolderChange
import app.ui.base.ActionToReturnCountryDialog
import app.ui.base.ActionToReturnSummary
import app.ui.base.AgreementToggle
import app.ui.base.BankAccountNumberChange
import app.ui.base.BankScreenEvent
import app.ui.base.CountryCodeChange
import app.ui.base.NextClick
import app.ui.base.OpenCountryPicker
import app.ui.base.ReturnBankFragmentArgs
import app.ui.base.ReturnBankUiState
import app.ui.base.RetryClick
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences

/**
 * Collects the bank details for a return; Next is enabled only when validateForm passes, and the
 * IBAN is checked remotely before moving to the summary.
 */
@HiltViewModel
class ReturnBankViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val storeRepository: StoreRepository,
    private val appInfo: AppConfig,
    private val preferencesRepository: AppPreferences,
) : BaseViewModel() {

    private val args = ReturnBankFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val uiState = MutableStateFlow(ReturnBankUiState())

    val uiStateHolder = uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            val countryCodes = storeRepository.getRmaReturnCountryCodes()
            uiState.update {
                it.copy(
                    countryCodes = countryCodes,
                    isAccountHolderValidationVisible = appInfo.isSocket(),
                )
            }
            // Runs after the country codes and the holder-visibility flag are set, so
            // isNextEnabled reflects the loaded state rather than the defaults.
            validateForm()
        }
    }

    fun validateForm() {
        val state = uiStateHolder.value
        // "PL" requires exactly 26 characters; any other code, including an empty one, only
        // requires a non-blank number, so its length is never checked here.
        val isCountryAndBankAccountValid = when (state.countryCode) {
            // a Polish account number has 26 characters
            "PL" -> state.bankAccountNumber.length == 26
            else -> state.bankAccountNumber.isNotBlank()
        }
        // When holder validation is hidden, this part always passes, so the name and agreement are
        // ignored.
        val isAccountHolderValid = !state.isAccountHolderValidationVisible || (
            state.accountHolder.isNotBlank() && state.isAccountHolderAgreementChecked
            )
        uiState.update {
            it.copy(
                isNextEnabled = isCountryAndBankAccountValid && isAccountHolderValid,
            )
        }
    }

    fun onEvent(event: BankScreenEvent) {
        when (event) {
            RetryClick -> retry()
            OpenCountryPicker -> {
                val countryCodes = uiStateHolder.value.countryCodes.toTypedArray()
                navigate(ActionToReturnCountryDialog(countryCodes))
            }
            is CountryCodeChange -> {
                // A number typed for one country is cleared on country change, since the
                // 26-character rule would otherwise judge it against the new code.
                uiState.update {
                    it.copy(
                        bankAccountNumber = "",
                        countryCode = event.countryCode,
                        bankAccountNumberError = null,
                    )
                }
                validateForm()
            }
            is BankAccountNumberChange -> {
                uiState.update {
                    it.copy(
                        bankAccountNumber = event.bankAccountNumber.uppercase(),
                        bankAccountNumberError = null,
                    )
                }
                validateForm()
            }
            is AccountHolderChange -> {
                uiState.update { it.copy(accountHolder = event.accountHolder) }
                validateForm()
            }
            AgreementToggle -> {
                uiState.update {
                    it.copy(isAccountHolderAgreementChecked = !it.isAccountHolderAgreementChecked)
                }
                validateForm()
            }
            NextClick -> navigateToNext()
        }
    }

    private fun navigateToNext() {
        launchInViewModelScope("validate_iban", true) {
            val state = uiStateHolder.value
            // The country code is prefixed to the number, e.g. "PL" plus 26 characters gives a
            // 28-character IBAN. Navigation happens only if this call returns normally.
            storeRepository.validateIban(state.countryCode + state.bankAccountNumber)
            navigate(ActionToReturnSummary(args.rmaReturnData))
        }
    }
}
