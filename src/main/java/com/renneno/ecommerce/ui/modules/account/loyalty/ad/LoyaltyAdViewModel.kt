/*
 * Holds the loyalty ad screen's state, starting with an empty title, no elements and loading off.
 * On creation it turns loading on and launches loadDataBlock in the view model's scope under the
 * "load_data" key. Start clicks go to LoyaltyAdClickFunction, and back navigation goes to
 * navigateBack.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.ad

import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.ui2.LoyaltyAdUiState
import app.cart5.AppPreferences

class LoyaltyAdViewModel(
    internal val preferences: AppPreferences,
    internal val coroutineRepository: ScreenRepository
) : BaseViewModel() {

    /**
     * Internal, so code in this module can write the state, while the screen only sees the
     * read-only state.
     */
    internal val mutableState =
        MutableStateFlow(LoyaltyAdUiState("", emptyList(), isLoading = false))
    val state = mutableState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // The loading flag is set synchronously, before the coroutine is launched.
        mutableState.update { it.copy(isLoading = true) }
        launchInViewModelScope("load_data") {
            // The first subscription onboarding screen's title and elements (loadDataBlock).
            loadDataBlock()
        }
    }

    fun onStartClicked() = LoyaltyAdClickFunction(this).invoke()

    fun navigateToSource() = navigateBack()
}
