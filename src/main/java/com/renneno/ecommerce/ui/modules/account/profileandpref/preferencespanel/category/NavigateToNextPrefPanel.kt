/*
 * Asks the panel use case for the next destination from the category selections and navigates
 * there, showing loading meanwhile and passing failures to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import kotlinx.coroutines.launch

internal fun PreferencesPanelCategoryViewModel.navigateToNextPrefPanel() {
    viewModelScope.launch {
        isLoading.value = true
        runCatching {
            preferencesPanelUseCase.getNextPanel(selectedPreferences, UserPreferencesType.CATEGORY, dashboardKind)
        }.onFailure {
            handleError(it)
        }.onSuccess {
            navigateForward(it)
        }
        isLoading.value = false
    }
}
