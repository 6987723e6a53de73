/*
 * Checks the entered bank account number with the IBAN service and, if it is accepted, navigates
 * to the returns summary with it.
 */
package com.renneno.ecommerce.ui.modules.returns.common.bank

import com.renneno.ecommerce.data.api.exceptions.ApiException
import formatting.TextFormatter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun ReturnsBankViewModel.navigateToNext() {
    state.update { it.copy(isLoading = true) }

    val currentCountryCode = bankForm.value.selectedCountry
    // Spaces are removed, then TextFormatter formats the number with the selected country code,
    // and that same corrected value goes to the summary.
    val cleanBankAccountNumber = bankForm.value.bankAccountNumber.replace(" ", "")
    val correctedBankAccountNumber = TextFormatter.formatIban(currentCountryCode, cleanBankAccountNumber)

    runCatching {
        // await bridges the Rx call into this coroutine, so its error arrives in onFailure.
        shopRepository.checkIban(correctedBankAccountNumber).await()
    }.onFailure {
        when (it) {
            is ApiException -> {
                // A 404 from the IBAN check means the account number was rejected
                if (it.code == 404) {
                    // String resource id of the rejected account message
                    state.update { it.copy(errorMessage = 2132018520) }
                } else {
                    // Other API errors, like non-API errors, propagate to the caller.
                    throw it
                }
            }

            else -> throw it
        }
    }.onSuccess {
        // Remarks are passed on only when isDefaultCountryForCurrencyEnabled is set, and otherwise
        // null.
        navigation.setValue(
            ReturnsBankFragmentDirections.navigateToReturnsSummaryFragmentFragment(
                rmaToken = form.rmaToken,
                rmaNumber = form.rmaNumber,
                order = form.order,
                reasons = form.reasons,
                bankAccountNumber = correctedBankAccountNumber,
                remarks = if (bankForm.value.isDefaultCountryForCurrencyEnabled) bankForm.value.remarks else null,
            ),
        )
    }

    state.update { it.copy(isLoading = false) }
}
