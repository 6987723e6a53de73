/*
 * Holds the card personalization screen's UI state in a state flow that starts with loading off,
 * and sends one-off events through a channel read as a flow, so each event reaches only one
 * collector. It keeps the loyalty program and loyalty card repositories, and it starts its data
 * load from the initializer as soon as it is built.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.loyalty.ui.LoyaltyCardPersonalizationUiState

class LoyaltyCardPersonalizationViewModel(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
) : BaseViewModel() {

    /**
     * Only the view model writes this flow; the screen reads it through the read-only state below.
     */
    private val mutableState = MutableStateFlow(
        LoyaltyCardPersonalizationUiState(
            isLoading = false,
        ),
    )
    val state: StateFlow<LoyaltyCardPersonalizationUiState> = mutableState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a collector
     * takes the event.
     */
    private val eventChannel = Channel<LoyaltyCardPersonalizationEvent>()
    val events: Flow<LoyaltyCardPersonalizationEvent> = eventChannel.receiveAsFlow()

    private var selectedActivity: PromotionalActivity? = null
    private var previousActivity: PromotionalActivity? = null

    /**
     * This runs during construction, so the load starts before any screen collects state.
     */
    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
        }
    }
}
