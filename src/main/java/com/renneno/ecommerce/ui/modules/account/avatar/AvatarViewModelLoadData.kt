/*
 * Loads the stored avatar URL into both name, the baseline SaveAvatar compares against, and state.
 * isLoading is cleared afterwards, even on failure.
 */
package com.renneno.ecommerce.ui.modules.account.avatar

import kotlinx.coroutines.flow.update

suspend fun AvatarViewModel.loadDataAction() {
    try {
        val userData = accountRepository.getUserDataPreferences()
        name = userData?.avatar?.url
        state.update { it.copy(
            avatar = name,
        ) }
    }
    catch (e: Throwable) {
        handleCoroutineException(e)
    }

    state.update { it.copy(
        isLoading = false,
    ) }
}
