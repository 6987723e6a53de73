/*
 * Loads the user's color preferences once, at construction. Each item's initial selected state
 * goes into the selectedPreferences map inherited from PreferencesPanelViewModel.
 * navigateToEndedPrefPanel sends those selections to the use case and emits an EndedPrefPanelEvent
 * only if that call succeeds. Both paths set loading around their work and pass failures to
 * handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import prefpanel.EndedPrefPanelEvent
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelViewModel

class PreferencesPanelColorsViewModel(addressRepository: AccountRepository, preferencesPanelUseCase: PreferencesPanelUseCase) : PreferencesPanelViewModel(addressRepository, preferencesPanelUseCase) {
    init { loadData() }

    private fun loadData() {
        launch {
            loading.value = true
            // On failure, preferenceList and the selections keep their previous values.
            runCatching {
                addressRepository.getDashboardPreferences(UserPreferencesType.COLORS, null)
            }
                .onFailure { error -> handleError(error) }
                .onSuccess { result ->
                    preferenceList = result

                    // A null selected counts as false, so an item with selected = null starts
                    // unselected.
                    result.forEach { item ->
                        selectedPreferences[item] = item.selected == true
                    }

                    // Called only after preferenceList and the map are filled, so anything they
                    // derive reflects the loaded data.
                    updatePreferences()
                    updateItems()
                }

            // Reached after either outcome, because runCatching does not rethrow.
            loading.value = false
        }
    }

    fun navigateToEndedPrefPanel() {
        launch {
            loading.value = true
            runCatching {
                // On failure no EndedPrefPanelEvent is sent.
                preferencesPanelUseCase.getNextPanel(
                    selectedPreferences,
                    UserPreferencesType.COLORS,
                    null,
                )
            }
                .onFailure { error -> handleError(error) }
                .onSuccess { sendEvent(EndedPrefPanelEvent()) }

            loading.value = false
        }
    }
}
