package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard

import androidx.lifecycle.LiveData
import app.cart5.UserDataPreferencesStore
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelItem
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelItemType
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelViewModel
import tracking.CouponsTracker

/**
 * The preferences panel's dashboard step (declared nowhere; written from its fragment, its three function references and
 * [navigateToNextPrefPanel]): the customer's data (the stand-in's), the dashboard kinds to choose from and, under the
 * kids' one, the kids' kinds; a row's tap chooses its kind, the name field sets the name, and moving on saves them.
 */
class PreferencesPanelDashboardViewModel(
    addressRepository: AccountRepository,
    preferencesPanelUseCase: PreferencesPanelUseCase,
    val userStore: UserDataPreferencesStore,
    val couponsTracker: CouponsTracker,
) : PreferencesPanelViewModel(addressRepository, preferencesPanelUseCase) {

    data class State(
        val preferences: UserDataPreferences,
        val dashboardKindOptions: List<DashboardKind>,
        val kidsKindOptions: List<DashboardKind>,
    )

    var state = State(userStore.getUserDataPreferences(), createDashboardKindOptions(), createKidsKindOptions())
    val isLoading get() = loadingIndicator
    val itemsLiveData: LiveData<List<PreferencesPanelItem>> get() = items

    /** The customer's dashboard as the shop will show it (the kids' kind under kids), after each choice. */
    val dashboardKind = androidx.lifecycle.MutableLiveData<DashboardKind>()

    private val onDashboardKindClicked = DashboardCategoryUpdater(1, this, PreferencesPanelDashboardViewModel::class.java,
        "onDashboardKindClicked", "onDashboardKindClicked(Lcom/renneno/ecommerce/data/api/enums/DashboardKind;)V", 0)
    private val onKidsKindClicked = DashboardKindUpdater(1, this, PreferencesPanelDashboardViewModel::class.java,
        "onKidsKindClicked", "onKidsKindClicked(Lcom/renneno/ecommerce/data/api/enums/DashboardKind;)V", 0)
    val onUserNameChanged: (String) -> Any? = UpdateUserNameFunction(1, this, PreferencesPanelDashboardViewModel::class.java,
        "onUserNameChanged", "onUserNameChanged(Ljava/lang/String;)V", 0)

    init {
        onDashboardKindChanged()
        updateItems()
        launch {
            isLoading.value = true
            runCatching { addressRepository.getUserDataPreferences() }
                .onFailure { handleError(it) }
                .onSuccess { loaded ->
                    loaded?.let { state = state.copy(preferences = it) }
                    onDashboardKindChanged()
                    updateItems()
                }
            isLoading.value = false
        }
    }

    fun createDashboardKindOptions() = listOf(DashboardKind.FEMALE, DashboardKind.MALE, DashboardKind.KIDS)

    fun createKidsKindOptions() = listOf(DashboardKind.GIRLS, DashboardKind.BOYS)

    fun onDashboardKindChanged() {
        dashboardKind.value = state.preferences.resolveKind()
    }

    /** The kinds' rows, the chosen one marked; under a chosen kids' dashboard, the kids' kinds. */
    override fun updateItems() {
        val preferences = state.preferences
        items.value = state.dashboardKindOptions.map { row(PreferencesPanelItemType.DASHBOARD_ITEM, it, preferences.kind == it, onDashboardKindClicked) } +
            (if (preferences.kind == DashboardKind.KIDS) state.kidsKindOptions.map { row(PreferencesPanelItemType.ITEM, it, preferences.kidsKind == it, onKidsKindClicked) } else emptyList())
    }

    private fun row(type: PreferencesPanelItemType, kind: DashboardKind, selected: Boolean, onClick: (DashboardKind) -> Any?) =
        PreferencesPanelItem(type, kind.name.lowercase().replaceFirstChar { it.uppercase() }, selected) { onClick(kind) }
}
