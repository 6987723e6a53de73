package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.colors

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import prefpanel.EndedPrefPanelEvent

class PreferencesPanelColorsViewModel : BaseViewModel() {

    private fun loadData() {
        launch {
            loading.value = true
            runCatching {
                addressRepository.getUserPreferences(UserPreferencesType.COLORS, null)
            }
                .onFailure { error -> handleError(error) }
                .onSuccess { result ->
                    preferenceList = result

                    // Starts the selection map from the server state; a null selected flag counts
                    // as unselected.
                    result.forEach { item ->
                        selectedPreferences[item] = item.selected == true
                    }

                    // Preferences are updated before items so the rebuilt list reflects the new
                    // selection.
                    updatePreferences()
                    updateItems()
                }

            // Runs after success or failure, so the spinner always clears.
            loading.value = false
        }
    }

    fun navigateToEndedPrefPanel() {
        launch {
            loading.value = true
            runCatching {
                preferencesPanelRepository.savePreferences(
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
