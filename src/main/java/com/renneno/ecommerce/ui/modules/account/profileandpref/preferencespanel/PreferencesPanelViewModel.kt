package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import prefpanel.EndedPrefPanelEvent
import kotlinx.coroutines.launch as launchIn

/**
 * The preferences panel's steps' base (declared nowhere; the members that the steps' view models call on their base, of
 * three versions, written from them): the shop's options of a step, the customer's choice of each, their rows (an option
 * with children is a header over its children) and a tap that chooses or unchooses a row. The older steps' names for the
 * same members stand beside them.
 */
abstract class PreferencesPanelViewModel(
    val addressRepository: AccountRepository,
    val preferencesPanelUseCase: PreferencesPanelUseCase,
) : BaseViewModel() {

    val items = MutableLiveData<List<PreferencesPanelItem>>()
    val selectedItems = MutableLiveData<List<UserPreferences>>()
    var preferences: List<UserPreferences> = emptyList()
    val selectedPreferences = linkedMapOf<UserPreferences, Boolean>()

    /** The options chosen now. */
    fun updateSelectedItems() {
        selectedItems.value = selectedPreferences.filterValues { it }.keys.toList()
    }

    /** The rows: an option with children is its header, then its children; one without is a row itself; those chosen marked. */
    open fun updateItems() {
        items.value = preferences.flatMap { option ->
            option.children?.let { children ->
                listOf(PreferencesPanelItem(PreferencesPanelItemType.ITEM_HEADER, option.label.orEmpty(), false, null)) + children.map(::row)
            } ?: listOf(row(option))
        }
    }

    private fun row(option: UserPreferences) =
        PreferencesPanelItem(PreferencesPanelItemType.ITEM, option.label.orEmpty(), selectedPreferences[option] == true) { onItemClicked(option) }

    private fun onItemClicked(preference: UserPreferences) {
        selectedPreferences[preference] = selectedPreferences[preference] != true
        updateSelectedItems()
        updateItems()
    }

    /** Goes on to the next step. */
    fun navigateForward(directions: NavDirections) = postCommand(directions)

    /** Runs [block] in the view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launchIn(block = block)

    /** Sends a one-off [event] of the step (the base's events). */
    fun sendEvent(event: Any) = eventsSubject.onNext(event)

    // The birthday and dashboard steps' names: the panel's end and a step's events are the base's events.
    fun navigateForward(event: EndedPrefPanelEvent) = sendEvent(event)
    fun emitEvent(event: Any) = sendEvent(event)

    val loading get() = loadingIndicator
    var preferenceList: List<UserPreferences> by this::preferences
    fun updatePreferences() = updateSelectedItems()

    // The size step's names (another version).
    fun runUILoadingOperation(block: suspend CoroutineScope.() -> Unit) = launch(block)
    val isLoadingLd get() = loadingIndicator
    var preferencesList: List<UserPreferences> by this::preferences
    val currentSelectedCategoriesList get() = selectedPreferences
    val currentCategoriesListLd get() = items
    fun onSelectionChanged() = updateSelectedItems()
    fun updateCategoriesList() = updateItems()
    fun navigate(directions: NavDirections) = navigateForward(directions)
}
