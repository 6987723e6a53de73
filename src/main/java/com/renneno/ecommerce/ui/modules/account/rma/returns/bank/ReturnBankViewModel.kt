/*
 * Drives the bank-details step of a return. On creation it loads the countries and the store
 * configuration in parallel, picks a default country, and then runs validateForm. The screen sends
 * every user action to onEvent, which updates the single state flow and re-runs validateForm, so
 * isNextEnabled follows the latest inputs. Next checks the combined IBAN remotely: a 404 marks the
 * number invalid, and success posts a command carrying an updated copy of the navigation
 * arguments' return data.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import androidx.lifecycle.SavedStateHandle
import core.AppInfo as AppConfig
import app.ui.base.AccountHolderChange
import app.ui.base.ActionToReturnCountryDialog
import app.ui.base.ActionToReturnShipmentDetails
import app.ui.base.AgreementToggle
import app.ui.base.BankAccountNumberChange
import app.ui.base.BankScreenEvent
import app.ui.base.CountryCodeChange
import app.ui.base.NextClick
import app.ui.base.OpenCountryPicker
import app.ui.base.ReturnBankFragmentArgs
import app.ui.base.ReturnBankUiState
import app.ui.base.RetryClick
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

/**
 * Collects the bank details for a return; Next is enabled only when validateForm passes, and the
 * IBAN is checked remotely before moving to the shipment details.
 */
@HiltViewModel
class ReturnBankViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val storeRepository: StoreRepository,
    private val appInfo: AppConfig,
    private val preferencesRepository: AppPreferences,
) : BaseViewModel() {

    /**
     * Navigation arguments. Their rmaReturnData supplies the fallback country while loading and is
     * copied with the bank details when moving on.
     */
    private val args = ReturnBankFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Private mutable state, changed only through update in this class. The screen observes the
     * read-only view below.
     */
    private val uiState = MutableStateFlow(ReturnBankUiState(false, "", emptyList(), "", null, false, false, "", "", false))

    val uiStateHolder = uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // Any failure here is passed to handleError, including a null address or an app language
        // that doesn't match exactly one store. Loading is still cleared and the form validated
        // afterwards.
        launchInViewModelScope("loadData", true) {
            uiState.update { it.copy(isLoading = true) }
            runCatching {
                // coroutineScope waits for both requests. A failure in one cancels the other and
                // is rethrown here.
                coroutineScope {
                    loadCountriesAndStoreConfig(this)
                }
            }.onFailure { handleError(it) }
            uiState.update { it.copy(isLoading = false) }
            validateForm()
        }
    }

    private suspend fun loadCountriesAndStoreConfig(scope: CoroutineScope) {
        // Both requests start before either is awaited, so they run concurrently.
        val countriesDeferred = scope.async { storeRepository.getCountries() }
        val storeConfigDeferred = scope.async { storeRepository.getStoreConfig() }
        // Countries without a name are dropped, then null ids. For example, ids PL (named), DE
        // (name null) and null (named) give [PL].
        val countryCodes = countriesDeferred
            .await()
            .filter { it.name != null }
            .map { it.id }
            .filterNotNull()
        val storeConfig = storeConfigDeferred.await()

        // This is stored before the address check below, so these values remain even if that check
        // throws.
        uiState.update {
            it.copy(
                countryCodes = countryCodes,
                isAccountHolderValidationVisible = storeConfig.enableAccountHolderAgreementCheck == true,
                accountHolderAgreement = storeConfig.accountHolderAgreementText.orEmpty(),
            )
        }
        val address = args.rmaReturnData.address
            ?: error("RMA address cannot be null on online rma flow")
        // The app language must match exactly one store entry, and that entry's country code is
        // uppercased for comparison.
        val lastCountryCode = preferencesRepository.getAppLanguage()
        val currentCode = appInfo.languagesUsedByStores
            .single { it.languageCode == lastCountryCode }
            .countryCode
            .uppercase()
        // The language's country is used only if it appears in the loaded list. Otherwise the
        // return address's country code is taken unchanged.
        val selected = countryCodes.firstOrNull { it == currentCode }
        uiState.update { it.copy(countryCode = selected ?: address.countryCode) }
    }

    fun validateForm() {
        val state = uiStateHolder.value
        // "PL" requires exactly 26 characters, spaces not counted; any other code, including an
        // empty one, only requires a non-blank number, so its length is never checked here.
        val isCountryAndBankAccountValid = when (state.countryCode) {
            // a Polish account number has 26 characters
            "PL" -> state.bankAccountNumber.replace(" ", "").length == 26
            else -> state.bankAccountNumber.isNotBlank()
        }
        // The holder name and the agreement are required only when the store config enabled the
        // agreement check. Otherwise this part always passes.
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
                // Sends whatever codes are loaded, which is an empty array if loading failed.
                val countryCodes = uiStateHolder.value.countryCodes.toTypedArray()
                postCommand(ActionToReturnCountryDialog(countryCodes))
            }
            is CountryCodeChange -> {
                // The number is cleared on a country change because the length rule depends on the
                // country. Any previous remote error no longer applies.
                uiState.update {
                    it.copy(
                        bankAccountNumber = "",
                        countryCode = event.code,
                        bankAccountNumberError = null,
                    )
                }
                validateForm()
            }
            is BankAccountNumberChange -> {
                // Input is stored uppercased, and any error from an earlier remote check is
                // cleared on each edit.
                uiState.update {
                    it.copy(
                        bankAccountNumber = event.number.uppercase(),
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
            uiState.update { it.copy(isLoading = true) }

            val currentState = uiStateHolder.value
            // Built from the country code and the number with its spaces removed. This same value
            // is stored as bankNumber on success.
            val iban = ContainerUtils.concat(
                currentState.countryCode,
                currentState.bankAccountNumber.replace(" ", ""),
            )

            // A call that returns normally counts as valid. Only an ApiException with code 404
            // counts as invalid; any other failure clears loading and is rethrown, skipping the
            // rest of this block.
            val accountValid = runCatching {
                storeRepository.validateIban(iban)
                true
            }.getOrElse {
                if (it is ApiException && it.code == 404) {
                    false
                } else {
                    uiState.update { state -> state.copy(isLoading = false) }
                    throw it
                }
            }
            if (accountValid) {
                val uiStateValue = uiStateHolder.value
                // The holder name is sent only when the holder fields were shown. Otherwise it is
                // null, even if text was entered.
                val rmaReturnData = args.rmaReturnData.copy(
                    bankNumber = iban,
                    bankAccountHolder = if (uiStateValue.isAccountHolderValidationVisible) {
                        uiStateValue.accountHolder
                    } else {
                        null
                    },
                )
                postCommand(ActionToReturnShipmentDetails(rmaReturnData))
            } else {
                // Invalid number: the screen stays put and shows the error string until the next
                // number or country change clears it.
                uiState.update {
                    it.copy(
                        bankAccountNumberError = R.string.returns_bank_error,
                    )
                }
            }

            // Reached for both valid and invalid results; the rethrow path already cleared loading
            // above.
            uiState.update { it.copy(isLoading = false) }
        }
    }
}
