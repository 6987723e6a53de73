package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import app.callbacks.awaitCallback
import app.ui.pagecontainer.ContainerUtils
import claim.ActionToClaimShippingMethod
import claimbank.ClaimBankState
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Country
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import pl.com.renneno.ecommerce.R

class ClaimBankViewModel : BaseViewModel() {

    private val mutableState = MutableStateFlow(ClaimBankState())

    private suspend fun loadData() {
        mutableState.updateWith { copy(isLoading = true) }
        runCatching {
            coroutineScope {
                val countries = async { storeRepository.getCountries() }
                val storeConfig = async { storeRepository.getStoreConfig() }
                // Countries without a name are dropped, and ids are sorted so the dropdown order
                // is stable.
                val codes = countries.await()
                    .filter { country -> country.name != null }
                    .map(Country::id)
                    .sorted()
                val config = storeConfig.await()
                mutableState.updateWith {
                    copy(
                        dropDownItems = codes,
                        isAccountHolderValidationVisible = config.enableAccountHolderAgreementCheck == true,
                        accountHolderAgreementText = config.accountHolderAgreementText ?: ""
                    )
                }

                // Get default country based on app locale
                val currentLanguage = appInfo.languages
                    .find { language -> language.tag == preferencesRepository.getLanguageTag() }
                    ?.code
                    ?.uppercase(Locale.ROOT)
                // The language code is matched against country codes, so a preselection only
                // happens when the app language code equals a country id; otherwise the claim's
                // address country is used.
                val countryCodeFromAppLocale = codes.find { code -> code == currentLanguage }

                mutableState.updateWith {
                    copy(
                        selectedCountryCode = countryCodeFromAppLocale
                            ?: claimArgs.rmaClaimData.addressCountryCode
                    )
                }
            }
        }.onFailure { handleError(it) }
        // Runs after both success and a caught failure, so loading always ends.
        mutableState.updateWith {
            copy(isLoading = false)
        }
    }

    private suspend fun navigateToNext() {
        mutableState.updateWith {
            copy(isLoading = true)
        }
        val state = uiState.value
        // Spaces are stripped from the typed number and the selected country code is joined in
        // front of it to form the full IBAN sent for validation.
        val fullIban = ContainerUtils.concat(
            state.selectedCountryCode, state.bankAccountNumber.replace(" ", "")
        )

        // A 404 from the validation call means the number was rejected and is shown as an inline
        // error; any other ApiException propagates out of navigateToNext, skipping the isLoading
        // reset below.
        val isBankValid = try {
            storeRepository.apiService.validateBankNumber(fullIban).awaitCallback()
            true
        } catch (e: ApiException) {
            if (e.code == 404) false
            else throw e
        }

        if (isBankValid) {
            postCommand(
                ActionToClaimShippingMethod(
                    claimArgs.rmaClaimData.copy(
                        orderId = null,
                        bankAccountNumber = fullIban,
                        accountHolder = if (uiState.value.isAccountHolderValidationVisible) {
                            uiState.value.accountHolder
                        } else {
                            null
                        },
                        complaintDescription = uiState.value.complaintDescription.takeIf {
                            it.isNotBlank()
                        }
                    )
                )
            )
        } else {
            mutableState.updateWith {
                copy(customError = R.string.returns_bank_error)
            }
        }
        mutableState.updateWith {
            copy(isLoading = false)
        }
    }
}
