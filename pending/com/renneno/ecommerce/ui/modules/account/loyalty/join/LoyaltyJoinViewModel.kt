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

class LoyaltyJoinViewModel(
    private val screenRepository: ScreenRepository,
    private val storeRepository: StoreRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyJoinUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * The channel is unbuffered, so a send waits until a collector of events receives it.
     */
    private val eventChannel = Channel<LoyaltyJoinEvent>()
    val events = eventChannel.receiveAsFlow()

    init {
        // Loading is set before the load is launched, so the first collected state already shows
        // loading.
        _uiState.update { it.copy(isLoading = true) }
        launchInViewModelScope(
            actionName = "loadData",
            requiresInternet = true,
            action = loadDataAction()
        )
    }
}
