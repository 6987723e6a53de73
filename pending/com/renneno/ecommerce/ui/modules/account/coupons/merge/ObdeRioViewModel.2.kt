package com.renneno.ecommerce.ui.modules.account.coupons.merge

import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.compose2.ObdeRioUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the merge screen state; starts empty and not loading until init runs.
 */
@HiltViewModel
class ObdeRioViewModel @Inject constructor(
    private val welbeNixRepository: WelbeNixRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
) : BaseViewModel() {
    private val mutableUiState =
        MutableStateFlow(
            ObdeRioUiState(isLoading = false, coupons = emptyList(), selectedCouponIds = emptyList()),
        )
    val uiState = mutableUiState.asStateFlow()

    /**
     * An unbuffered channel hands each event to one collector only, and send suspends until it is
     * received.
     */
    private val eventChannel = Channel<ObdeRioEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // Loading is set before the launch, so the first emitted state already shows progress.
        mutableUiState.update { it.copy(isLoading = true) }
        // replaceCurrent means a second "loadData" launch supersedes the running one rather than
        // running in parallel.
        launchInViewModelScope("loadData", replaceCurrent = true) {
            loadData()
        }
    }
}
