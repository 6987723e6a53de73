/*
 * Fetches category preferences for the dashboard kind, keeps them on the view model, marks
 * pre-selected entries, then refreshes the selected and displayed items.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import kotlinx.coroutines.launch

internal fun PreferencesPanelCategoryViewModel.loadData() {
    viewModelScope.launch {
        isLoading.value = true
        kotlin.runCatching {
            addressRepository.getPreferences(type = UserPreferencesType.CATEGORY, dashboardKind)
        }.onFailure {
            handleError(it)
        }.onSuccess {
            preferences = it
            // Only second-level entries flagged selected are added; null child lists are skipped,
            // and existing map entries are not removed.
            it.forEach { child ->
                child.children?.forEach { itChild ->
                    if (itChild.selected == true) {
                        selectedPreferences[itChild] = true
                    }
                }
            }
            updateSelectedItems()
            updateItems()
        }
        isLoading.value = false
    }
}
