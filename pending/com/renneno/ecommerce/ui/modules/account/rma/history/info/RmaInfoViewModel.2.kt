package com.renneno.ecommerce.ui.modules.account.rma.history.info

import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.RegionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.delivery.rma.RmaInfoUiState

/**
 * Holds the screen state as a StateFlow that the screen reads.
 */
class RmaInfoViewModel(
    private val storeRepository: StoreRepository,
    configManager: RegionConfig,
) : BaseViewModel() {

    /**
     * The initial state takes its second argument from configManager.isPolish, so collectors have
     * a value before the init block runs.
     */
    private val mutableState =
        MutableStateFlow(RmaInfoUiState(false, configManager.isPolish, null))
    val state: StateFlow<RmaInfoUiState> = mutableState.asStateFlow()

    init {
        // The state set inside this block replaces the initial value built from configManager.
        launchInViewModelScope("returns_how_to_load", true) {
            mutableState.value = RmaInfoUiState()
        }
    }
}
