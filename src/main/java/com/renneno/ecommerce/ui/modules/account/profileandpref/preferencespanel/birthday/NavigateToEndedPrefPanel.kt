/*
 * Saves the current preferences through the repository, then goes forward to the ended panel on
 * success or passes the error to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday

import androidx.lifecycle.viewModelScope
import prefpanel.EndedPrefPanelEvent as EndedPreferencesPanelEvent
import kotlinx.coroutines.launch

internal fun PreferencesPanelBirthdayViewModel.navigateToEndedPrefPanel() {
    viewModelScope.launch {
        isLoading.value = true
        runCatching {
            addressRepository.updateUserDataPreferences(userDataPreferences)
        }.onFailure {
            handleError(it)
        }.onSuccess {
            navigateForward(EndedPreferencesPanelEvent())
        }
        // Reset after either outcome, so loading does not stay on.
        isLoading.value = false
    }
}
