/*
 * Holds the blog push settings state in a MutableStateFlow, exposed read-only as state, and hands
 * its work to separate action objects that each receive this view model. LoadDataAction runs once
 * from init, BlogPushSettingsEventHandler handles each UI action, and SaveChangesAndExitAction
 * runs on saveChangesAndExit. These helpers get the view model itself, so they can reach its
 * public repositories, mutable state and maps.
 */
package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.EventLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.toggle.BlogPushSettingsAction
import app.toggle.BlogPushSettingsUiState

class BlogPushSettingsViewModel(
    val screenRepository: ScreenRepository,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * The initial state, built from false and an empty list, is shown until loading replaces it.
     */
    val mutableState = MutableStateFlow(BlogPushSettingsUiState(false, emptyList()))

    val state = mutableState.asStateFlow()

    val dispatcher = EventLiveData<Unit>()

    var pendingUpdates: Map<Int, Boolean> = emptyMap()
    val requestCache: MutableMap<Int, Boolean> = LinkedHashMap()

    /** The user's blog categories (LoadDataAction beside it; the body here loaded another version's lifestyle screen). */
    private fun loadData() {
        LoadDataAction(this)()
    }

    /** The content's actions, handled by BlogPushSettingsEventHandler. */
    fun onEvent(action: BlogPushSettingsAction) = BlogPushSettingsEventHandler(this).handleEvent(action)

    fun saveChangesAndExit() = SaveChangesAndExitAction(this)()

    /**
     * The init block runs after the property initializers above it, so mutableState and the maps
     * already exist when loadData runs.
     */
    init {
        loadData()
    }
}
