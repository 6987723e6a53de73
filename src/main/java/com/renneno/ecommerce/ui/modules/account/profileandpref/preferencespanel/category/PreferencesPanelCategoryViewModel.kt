package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.cart5.UserDataPreferencesStore
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelItem
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelItemType

/**
 * The preferences panel's categories (another version's; declared nowhere, written from its fragment, [loadData] and
 * [navigateToNextPrefPanel]): the shop's categories of the customer's dashboard kind, each group's children to choose;
 * a row's tap chooses or unchooses it, and moving on saves the choices and takes the next panel.
 */
class PreferencesPanelCategoryViewModel(
    val addressRepository: AccountRepository,
    userDataPreferencesStore: UserDataPreferencesStore,
    val preferencesPanelUseCase: PreferencesPanelUseCase,
) : BaseViewModel() {

    val isLoading = MutableLiveData(false)
    val items = MutableLiveData<List<PreferencesPanelItem>>()
    val selectedItems = MutableLiveData<List<UserPreferences>>()
    val dashboardKind: DashboardKind? = userDataPreferencesStore.getUserDataPreferences().kind
    var preferences: List<UserPreferences> = emptyList()
    val selectedPreferences = linkedMapOf<UserPreferences, Boolean>()

    init {
        loadData()
    }

    /** The options chosen now. */
    fun updateSelectedItems() {
        selectedItems.value = selectedPreferences.filterValues { it }.keys.toList()
    }

    /** The rows: each group's header, then its children, those chosen marked. */
    fun updateItems() {
        items.value = preferences.flatMap { group ->
            listOf(PreferencesPanelItem(PreferencesPanelItemType.ITEM_HEADER, group.label.orEmpty(), false, null)) +
                group.children.orEmpty().map { child ->
                    PreferencesPanelItem(PreferencesPanelItemType.ITEM, child.label.orEmpty(), selectedPreferences[child] == true) { onItemClicked(child) }
                }
        }
    }

    private fun onItemClicked(preference: UserPreferences) {
        selectedPreferences[preference] = selectedPreferences[preference] != true
        updateSelectedItems()
        updateItems()
    }

    /** Goes on to the next panel. */
    fun navigateForward(directions: NavDirections) = postCommand(directions)
}
