/*
 * Holds the loyalty join screen's state and routes its events. The state starts with isLoading set
 * to true, and loadData runs in the view model scope as soon as the view model is built. Screen
 * events go to a new LoyaltyJoinEventHandler built on this view model, which reaches the
 * repositories, state and channel through the internal members. Any other event navigates back.
 * One-off events are exposed as a flow read from a channel.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.join

import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.loyalty.join.LoyaltyJoinUiState
import loyaltyjoin.LoyaltyJoinScreenEvents

class LoyaltyJoinViewModel(
    internal val screenRepository: ScreenRepository,
    internal val storeRepository: StoreRepository,
    internal val loyaltyCardRepository: LoyaltyCardRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyJoinUiState())
    val uiState = _uiState
    internal val state get() = _uiState

    /**
     * receiveAsFlow hands each sent event to only one collector. It is not broadcast to every
     * collector.
     */
    internal val eventChannel = Channel<LoyaltyJoinEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        // The loading flag is set before loadData is launched, so collectors see isLoading as true
        // from the first state they read.
        _uiState.update { it.copy(isLoading = true) }
        launchInViewModelScope(
            tag = "loadData",
            block = { loadData() }
        )
    }

    /** The screen's events: its own go to LoyaltyJoinEventHandler, the top bar's back closes the screen. */
    fun onEvent(event: LoyaltyJoinEvent) = when (event) {
        is LoyaltyJoinScreenEvents -> LoyaltyJoinEventHandler(this).invoke(event)
        else -> navigateBack()
    }
}
