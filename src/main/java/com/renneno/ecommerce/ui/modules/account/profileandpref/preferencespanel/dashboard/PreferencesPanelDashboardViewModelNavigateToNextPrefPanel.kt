/*
 * Saves the current preferences remotely, then locally; on success it updates coupon tags and
 * emits navigation to the next panel, and on failure it passes the error to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard

import preferencesdashboard.PreferencesPanelDashboardEvent

internal suspend fun PreferencesPanelDashboardViewModel.navigateToNextPrefPanel() {
    isLoading.value = true

    // Read before saving so the tag update can compare old and new preferences.
    val previousUser = userStore.getUserDataPreferences()

    runCatching {
        addressRepository.updateUserDataPreferences(state.preferences)
        userStore.setUserDataPreferences(state.preferences)
    }.onFailure {
        handleError(it)
    }.onSuccess {
        couponsTracker.updateUserTags(
            currentUser = state.preferences,
            previousUser = previousUser
        )

        emitEvent(PreferencesPanelDashboardEvent.NavigateToNextPreferencesPanel(state.preferences.resolveKind()))
    }

    isLoading.value = false
}
