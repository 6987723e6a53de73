/*
 * Validates the entered bank account. If the account is accepted, it posts a navigation command
 * carrying the return data with the account and an optional holder name. If the account is
 * rejected, it sets a field error instead. The loading flag is raised for the call and cleared
 * both on normal exit and before rethrowing.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import callbacks.awaitCallback
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import app.ui.base.ActionToReturnShipmentDetails
import app.ui.pagecontainer.ContainerUtils

internal suspend fun ReturnBankViewModel.navigateToNext() {
    uiState.update { it.copy(isLoading = true) }

    val currentState = uiStateHolder.value
    // Spaces are stripped first, so an entry of "12 3456" contributes "123456".
    val iban = ContainerUtils.concat(
        currentState.countryCode,
        currentState.bankAccountNumber.replace(" ", ""),
    )

    val accountValid = runCatching {
        awaitCallback(storeRepository.validateBankAccount(iban))
        true
    }.getOrElse {
        // Only a 404 means the account was rejected; other failures reset loading and are rethrown
        // to the caller.
        if (it is ApiException && it.code == 404) {
            false
        } else {
            uiState.update { state -> state.copy(isLoading = false) }
            throw it
        }
    }
    if (accountValid) {
        val uiStateValue = uiStateHolder.value
        val rmaReturnData = args.rmaReturnData.copy(
            guestToken = iban,
            guestEmail = if (uiStateValue.isAccountHolderValidationVisible) {
                uiStateValue.accountHolder
            } else {
                null
            },
        )
        postCommand(ActionToReturnShipmentDetails(rmaReturnData))
    } else {
        uiState.update {
            it.copy(
                bankAccountNumberError = R.string.returns_bank_error,
            )
        }
    }

    uiState.update { it.copy(isLoading = false) }
}
