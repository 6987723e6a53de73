/*
 * Holds the state of a bank-details form for a return claim and turns it into the next navigation
 * step once the account number passes a server check. On creation it fetches the country list and
 * store config in parallel, fills in the selectable country codes and the account-holder agreement
 * settings, and picks a default country. UI events go through onEvent, which edits one field of
 * the shared state flow and, for most fields, recomputes isNextEnabled through validateForm.
 * NextClicked runs navigateToNext, which validates the full number and then either posts the
 * shipping-method step with the updated claim data or sets an inline error.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import androidx.lifecycle.SavedStateHandle
import app.ui.pagecontainer.ContainerUtils
import app.hilt.dialog.ActionToClaimShippingMethod
import claim.ActionToClaimCountryDialog as CountryCodesDirection
import claim.ClaimBankFragmentArgs as ClaimBankArgs
import claim.ClaimBankUiState as ClaimBankState
import app.cart5.AppPreferences as PreferencesRepository
import core.AppInfo
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Country
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

class ClaimBankViewModel(
    savedStateHandle: SavedStateHandle,
    val storeRepository: StoreRepository,
    val appInfo: AppInfo,
    val preferencesRepository: PreferencesRepository,
) : BaseViewModel() {

    private val claimArgs = ClaimBankArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The initial state has loading off, empty strings, an empty country list and no error, so the
     * form is blank until loadData fills it.
     */
    private val mutableState = MutableStateFlow(ClaimBankState(false, "", emptyList(), "", null, false, false, "", "", false, ""))
    val uiState: StateFlow<ClaimBankState> = mutableState.asStateFlow()

    init {
        launchInViewModelScope("loadData") { loadData() }
    }

    fun onEvent(event: ClaimBankEvent) {
        // Every field change except the complaint description re-runs validateForm, because the
        // description is optional and never affects isNextEnabled.
        when (event) {
            ClaimBankEvent.BackClicked -> navigateBack()
            ClaimBankEvent.NextClicked -> launchInViewModelScope("validate_iban") { navigateToNext() }
            // The picker gets a copy of the codes as they are now, so it is empty if opened before
            // loadData finishes. A country change also clears the typed number, so a number
            // entered under one country's length rule is not carried over to another.
            ClaimBankEvent.CountryCodeClicked -> postCommand(
                CountryCodesDirection(
                    mutableState.value.countryCodes
                        .toTypedArray()
                )
            )

            is ClaimBankEvent.CountryCodeChanged ->
                mutableState.update { it.copy(bankAccountNumber = "", countryCode = event.countryCode) }
                    .also { validateForm() }

            is ClaimBankEvent.BankAccountNumberChanged -> {
                mutableState.update {
                    it.copy(bankAccountNumber = event.number)
                }.also { validateForm() }
            }

            is ClaimBankEvent.AccountHolderChanged -> mutableState.update {
                it.copy(accountHolder = event.accountHolder)
            }.also { validateForm() }

            is ClaimBankEvent.ComplaintDescriptionChanged -> mutableState.update {
                it.copy(complaintDescription = event.description)
            }

            ClaimBankEvent.AgreementToggled -> mutableState.update {
                it.copy(isAccountHolderAgreementChecked = !it.isAccountHolderAgreementChecked)
            }.also { validateForm() }
        }
    }

    /**
     * It reads uiState after the caller's update has been applied, so the check sees the field
     * just edited.
     */
    private fun validateForm() {
        val ibanState = uiState.value
        // Polish account numbers must have exactly 26 digits, spaces not counted
        val accountNumberNotEmpty = if (ibanState.countryCode == "PL") {
            ibanState.bankAccountNumber.replace(" ", "").length == 26
        } else {
            ibanState.bankAccountNumber.isNotBlank()
        }
        // Since && binds tighter than ||, this is true when the agreement check is off, or when a
        // holder name is present and the box is ticked.
        val accountHolderNotEmpty = !ibanState.isAccountHolderValidationVisible
                || ibanState.accountHolder.isNotBlank()
                && ibanState.isAccountHolderAgreementChecked
        mutableState.update {
            it.copy(
                isNextEnabled = accountNumberNotEmpty
                        && accountHolderNotEmpty
            )
        }
    }

    /**
     * coroutineScope makes a failure in either fetch cancel the other and reach runCatching, which
     * passes it to handleError. The loading flag is cleared on success and on failure alike.
     */
    private suspend fun loadData() {
        mutableState.updateWith { copy(isLoading = true) }
        runCatching {
            coroutineScope {
                val countries = async { storeRepository.getCountries() }
                val storeConfig = async { storeRepository.getStoreConfig() }
                // Countries with a null name are dropped, and only their ids are kept, sorted, for
                // the picker.
                val codes = countries.await()
                    .filter { country -> country.name != null }
                    .map(Country::id)
                    .sorted()
                val config = storeConfig.await()
                mutableState.updateWith {
                    copy(
                        countryCodes = codes,
                        isAccountHolderValidationVisible = config.enableAccountHolderAgreementCheck == true,
                        accountHolderAgreement = config.accountHolderAgreementText ?: ""
                    )
                }

                // Get default country based on app locale
                val currentLanguage = appInfo.languagesUsedByStores
                    .find { language -> language.languageCode == preferencesRepository.getAppLanguage() }
                    ?.countryCode
                    ?.uppercase(Locale.ROOT)
                // The default is used only if it matches a loaded code. For example, a language
                // entry with country code "pl" becomes "PL" and is chosen only if "PL" is in
                // codes; otherwise the claim's billing country is used.
                val countryCodeFromAppLocale = codes.find { code -> code == currentLanguage }

                // This does not call validateForm, so isNextEnabled stays false until the user
                // edits a field.
                mutableState.updateWith {
                    copy(
                        countryCode = countryCodeFromAppLocale
                            ?: claimArgs.rmaClaimData.billingCountry
                    )
                }
            }
        }.onFailure { handleError(it) }
        mutableState.updateWith {
            copy(isLoading = false)
        }
    }

    private suspend fun navigateToNext() {
        mutableState.updateWith {
            copy(isLoading = true)
        }
        // The fields are read from a snapshot taken after the loading flag is set, and the spaces
        // are removed before the country code is joined to the number.
        val state = uiState.value
        val fullIban = ContainerUtils.concat(
            state.countryCode, state.bankAccountNumber.replace(" ", "")
        )

        // A 404 from the validation call means the number was rejected and is shown as an inline
        // error; any other failure ends loading and propagates out of navigateToNext.
        val isBankValid = try {
            storeRepository.validateIban(fullIban)
            true
        } catch (e: Exception) {
            if (e is ApiException && e.code == 404) false
            else {
                mutableState.updateWith { copy(isLoading = false) }
                throw e
            }
        }

        // The holder name is sent only when the agreement check is on, and a blank description is
        // sent as null.
        if (isBankValid) {
            postCommand(
                ActionToClaimShippingMethod(
                    claimArgs.rmaClaimData.copy(
                        bankNumber = fullIban,
                        bankAccountHolder = if (uiState.value.isAccountHolderValidationVisible) {
                            uiState.value.accountHolder
                        } else {
                            null
                        },
                        additionalMessage = uiState.value.complaintDescription.takeIf {
                            it.isNotBlank()
                        }
                    )
                )
            )
        } else {
            // This error path leaves the user on the form with the number flagged.
            mutableState.updateWith {
                copy(bankAccountNumberError = R.string.returns_bank_error)
            }
        }
        mutableState.updateWith {
            copy(isLoading = false)
        }
    }
}
