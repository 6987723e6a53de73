package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class PreferencesPanelSizeViewModel : BaseViewModel() {
    override suspend fun loadData() {
        runUILoadingOperation {
            isLoadingLd.value = true
            runCatching {
                repository.getUserPreferences(UserPreferencesType.SIZE, null)
            }.onFailure {
                handleError(it)
            }.onSuccess {
                preferencesList = it
                // Each option starts selected only when the stored preference says so
                for (preferences in it) {
                    // A null checked flag counts as unselected.
                    currentSelectedCategoriesList[preferences] = preferences.checked == true
                }
                // Selection state is evaluated before the list is rebuilt, so the shown items
                // reflect the restored choices.
                onSelectionChanged()
                updateCategoriesList()
            }
            // Cleared on both success and failure, since runCatching keeps errors from escaping
            // the block.
            isLoadingLd.value = false
        }
    }

    /**
     * The current selection map decides which preferences panel comes next; SIZE marks this panel
     * as the origin.
     */
    override suspend fun navigateToNextPrefPanel() {
        runUILoadingOperation {
            isLoadingLd.value = true
            runCatching {
                preferencesPanelUseCase.getNextPanelDirections(
                    currentSelectedCategoriesList,
                    UserPreferencesType.SIZE,
                    null
                )
            }.onFailure {
                handleError(it)
            }.onSuccess {
                navigate(it)
            }
            isLoadingLd.value = false
        }
    }
}
