/*
 * Sends the current and new passwords from the view model's UI state to the account service and
 * awaits the Rx result as a coroutine. On success it signals eventChannel and calls retry; on
 * failure it reports the error and shows its message as globalError.
 */
package com.renneno.ecommerce.ui.modules.account.profile.passchange

import app.account.profile.PassChangeViewModel
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.flow.update

internal suspend fun PassChangeViewModel.saveNewPassword2() {
    // The state is read once, so the request uses this snapshot even if the fields change during
    // the call.
    val uiState = uiStateWrapper.value
    runCatching {
        accountRepository.service.changePassword(
            mapOf("currentPassword" to uiState.currentPassword, "newPassword" to uiState.newPassword),
        ).await()
    }
        .onSuccess {
            eventChannel.trySend(Unit)
            retry()
        }
        .onFailure {
            handleCoroutineException(it)
            mutableUiState.update { state -> state.copy(globalError = it.message) }
        }
}
