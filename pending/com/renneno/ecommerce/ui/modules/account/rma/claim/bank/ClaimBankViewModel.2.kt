/*
 * Drives the bank-details step of a claim form. It loads country codes on start and folds each
 * user event into one immutable ClaimBankUiState, exposed read-only through uiState. It recomputes
 * whether Next is enabled after most edits. On Next it validates the prefixed account number
 * remotely, then posts a navigation command carrying the entered fields merged into the claim data
 * from the arguments.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import androidx.lifecycle.SavedStateHandle
import appinfo.AppInfo
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import preferences.PreferencesRepository

class ClaimBankViewModel(
    savedStateHandle: SavedStateHandle,
    val storeRepository: StoreRepository,
    val appInfo: AppInfo,
    val preferencesRepository: PreferencesRepository,
) : BaseViewModel() {

    /**
     * Read once at construction; it supplies the toolbar and nav-bar flags and the claim data that
     * navigateToNext copies forward.
     */
    private val claimArgs = ClaimBankArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableState = MutableStateFlow(ClaimBankUiState())
    val uiState: StateFlow<ClaimBankUiState> = mutableState.asStateFlow()

    init {
        // Runs once per view model instance.
        loadData()
    }

    /**
     * ComplaintDescriptionChanged is the only edit that skips validateForm, so the description
     * never affects Next. A country change also clears the account number, so digits typed for one
     * prefix are not carried to another.
     */
    fun onEvent(event: ClaimBankEvent) {
        when (event) {
            ClaimBankEvent.BackClicked -> navigateBack()
            ClaimBankEvent.NextClicked -> navigateToNext()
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
                // The update finishes before validateForm reads uiState, so validation sees the
                // new value.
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

            // Flips the stored flag instead of taking a value from the caller, so the view model
            // is the single source of the checkbox state.
            ClaimBankEvent.AgreementToggled -> mutableState.update {
                it.copy(isAccountHolderAgreementChecked = !it.isAccountHolderAgreementChecked)
            }.also { validateForm() }
        }
    }

    /**
     * Since && binds tighter than ||, the holder check passes when the holder section is hidden,
     * and otherwise needs a non-blank holder plus the agreement. For "PL" the length counts every
     * character. Example: "PL" with 25 characters disables Next, while "DE" with any non-blank
     * text passes the account check.
     */
    private fun validateForm() {
        val ibanState = uiState.value
        // Polish account numbers must have exactly 26 digits
        val accountNumberNotEmpty = if (ibanState.countryCode == "PL") {
            ibanState.bankAccountNumber.length == 26
        } else {
            ibanState.bankAccountNumber.isNotBlank()
        }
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

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            val countryCodes = storeRepository.getCurrencySettings().countryCodes
            // The starting prefix is fixed to "PL" whatever list was loaded.
            val countryCode = "PL"
            mutableState.update {
                it.copy(
                    countryCodes = countryCodes,
                    countryCode = countryCode,
                )
            }
            showToolbar(claimArgs.showToolbar)
            showNavBar(claimArgs.showNavBar)
            // The holder section becomes visible only after the codes are loaded. Until then
            // validateForm ignores the holder and the agreement.
            mutableState.update {
                it.copy(
                    isAccountHolderValidationVisible = true,
                )
            }
        }
    }

    /**
     * The state is read once when the block starts, so edits made while it runs are not sent.
     * validateIban gets the prefix and number joined, e.g. "PL" plus 26 digits. If it throws, the
     * error is not cleared and no navigation command is posted.
     */
    private fun navigateToNext() {
        launchInViewModelScope(
            loading = true,
            name = "validate_iban",
            block = {
                val state = uiState.value
                storeRepository.validateIban(state.countryCode + state.bankAccountNumber)
                mutableState.update { it.copy(bankAccountNumberError = null) }
                postCommand(
                    RequestedActionDirection(
                        claimArgs.rmaClaimData.copy(
                            bankAccountNumber = state.bankAccountNumber,
                            countryCode = state.countryCode,
                            description = state.complaintDescription,
                            accountHolder = state.accountHolder,
                            accountHolderAgreement = state.isAccountHolderAgreementChecked
                        )
                    )
                )
            }
        )
    }
}
