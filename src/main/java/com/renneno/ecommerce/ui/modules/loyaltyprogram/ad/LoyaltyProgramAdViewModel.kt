package com.renneno.ecommerce.ui.modules.loyaltyprogram.ad

import app.cart5.AppPreferences
import app.core.EventLiveData
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Another version's view model of the programme's ad (declared nowhere; written from its fragment, screen, loadData
 * and onNextClick): the first subscription run-up screen's title and elements, loaded at creation, and the next
 * button's events.
 */
class LoyaltyProgramAdViewModel(
    internal val preferences: AppPreferences,
    internal val loyaltyProgramRepository: LoyaltyProgramRepository,
) : BaseViewModel() {

    internal val _state = MutableStateFlow(LoyaltyProgramAdUiState())
    val state = _state.asStateFlow()

    /** The next button's events ([common.ProductSelectedEvent], [navigation.ShowOtherEvent]), each taken once. */
    val events = EventLiveData<Any>()

    fun sendEvent(event: Any) = events.setEvent(event)

    init {
        launchInViewModelScope("load_data") { loadData() }
    }
}

/** The ad's state: the run-up screen's title, its elements (title to subtitle) and [status], true while loading. */
data class LoyaltyProgramAdUiState(
    val title: String? = "",
    val items: List<Pair<String, String>> = emptyList(),
    val status: Boolean = true,
)
