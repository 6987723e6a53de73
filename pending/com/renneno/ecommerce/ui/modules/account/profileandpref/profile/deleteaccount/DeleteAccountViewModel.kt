/*
 * Deletes the account using the text held in passwordChanged, clears the session and posts an
 * event on success, and passes any error to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.deleteaccount

import deleteaccountui.BestsellerCategoryOpenedEvent
import deleteaccountui.DeleteAccountViewModel
import kotlinx.coroutines.flow.update

internal suspend fun DeleteAccountViewModel.deleteAccount() {
    viewState.update { it.copy(isLoading = true) }
    runCatching { repository.deleteAccount(passwordChanged.value.text) }
        .onFailure { handleError(it) }
        .onSuccess {
            session.clear()
            postEvent(BestsellerCategoryOpenedEvent())
        }
    // Runs after success and after failure alike, because runCatching keeps exceptions from
    // escaping.
    viewState.update { it.copy(isLoading = false) }
}
