/*
 * Loads the size preference options when created and seeds the shared selection map from each
 * option's stored flag. It then refreshes the inherited list state. navigateToNextPrefPanel later
 * sends that same map to the use case to choose the next panel. Both calls set isLoadingLd around
 * their work and pass failures to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.size

import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelViewModel

class PreferencesPanelSizeViewModel(addressRepository: AccountRepository, preferencesPanelUseCase: PreferencesPanelUseCase) : PreferencesPanelViewModel(addressRepository, preferencesPanelUseCase) {
    /**
     * Loading starts as soon as the view model is built, so the screen needs no explicit call.
     */
    init { launch { loadData() } }
    suspend fun loadData() {
        // runCatching catches the failure, so the loading flag is cleared on both outcomes.
        runUILoadingOperation {
            isLoadingLd.value = true
            runCatching {
                addressRepository.getDashboardPreferences(UserPreferencesType.SIZE, null)
            }.onFailure {
                handleError(it)
            }.onSuccess {
                // Replaces the stored options with the fetched ones.
                preferencesList = it
                // Each option starts selected only when the stored preference says so
                for (preferences in it) {
                    // A null selected flag counts as unselected. For example, selected = null maps
                    // to false.
                    currentSelectedCategoriesList[preferences] = preferences.selected == true
                }
                // Selection handling runs before the list is rebuilt from the seeded map.
                onSelectionChanged()
                updateCategoriesList()
            }
            isLoadingLd.value = false
        }
    }

    /**
     * Sends whatever the selection map holds, so it relies on loadData having filled it.
     */
    suspend fun navigateToNextPrefPanel() {
        runUILoadingOperation {
            isLoadingLd.value = true
            runCatching {
                preferencesPanelUseCase.getNextPanel(
                    currentSelectedCategoriesList,
                    UserPreferencesType.SIZE,
                    null
                )
            }.onFailure {
                handleError(it)
            }.onSuccess {
                // Navigation happens only on success. A failure leaves the user on this panel.
                navigate(it)
            }
            isLoadingLd.value = false
        }
    }
}
