package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category

import androidx.lifecycle.MutableLiveData
import app.cart5.UserDataPreferencesStore
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelViewModel

/**
 * The preferences panel's categories (another version's; declared nowhere, written from its fragment, [loadData] and
 * [navigateToNextPrefPanel]): the shop's categories of the customer's dashboard kind, each group's children to choose;
 * a row's tap chooses or unchooses it, and moving on saves the choices and takes the next panel.
 */
class PreferencesPanelCategoryViewModel(
    addressRepository: AccountRepository,
    userDataPreferencesStore: UserDataPreferencesStore,
    preferencesPanelUseCase: PreferencesPanelUseCase,
) : PreferencesPanelViewModel(addressRepository, preferencesPanelUseCase) {

    val isLoading = MutableLiveData(false)
    val dashboardKind: DashboardKind? = userDataPreferencesStore.getUserDataPreferences().kind

    init {
        loadData()
    }
}
