/*
 * Sets the stored ski-jump agreement flag, then posts the game-enter command, with the loading
 * state raised for the whole operation. The command is posted only after both preference saves
 * return without throwing.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import app.prilera.ActionAccountGameToGameEnter
import app.prilera.MiniGameUiState
import app.prilera.PrileRaViewModel
import kotlinx.coroutines.flow.update

internal suspend fun PrileRaViewModel.onNavToGameClicked() {
    fun setLoading(isLoading: Boolean) {
        state.update { MiniGameUiState.copy(it, isLoading) }
    }
    setLoading(true)
    try {
        // Absent preferences make !! throw, and the catch below routes that to
        // handleCoroutineException like any other failure.
        accountRepository.getUserDataPreferences()!!
            .copy(skiJumpAgreement = true)
            .let { userDataPreferences ->
                accountRepository.updateUserDataPreferences(userDataPreferences)
                userPreferencesRepository.setUserDataPreferences(userDataPreferences)
            }
        postCommand(ActionAccountGameToGameEnter())
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Loading is cleared on success and on failure alike.
        setLoading(false)
    }
}
