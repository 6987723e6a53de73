/*
 * Keeps the state of the return-info screen. The state starts with loading off, no return days,
 * and store returns available only when the region config reports Polish. On creation, loadData
 * sets loading, awaits the regional shipments call and stores its rmaDays. The finally block then
 * clears loading whether or not the call succeeds. Screen events pass through onEvent to a new
 * handler.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.info

import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.delivery.rma.RmaInfoUiState
import kotlinx.coroutines.rx3.await
import app.core.RegionConfig
import rmainfo.RmaInfoEvent

class RmaInfoViewModel(
    private val storeRepository: StoreRepository,
    configManager: RegionConfig,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        RmaInfoUiState(
            isLoading = false,
            rmaDays = null,
            isRmaViaStoreAvailable = configManager.isPolish()
        )
    )
    val state = mutableState.asStateFlow()

    init {
        // The data loaded inside this block updates the initial value built from configManager.
        launchInViewModelScope("returns_how_to_load", true) {
            loadData()
        }
    }

    /** The screen's events go to its handler. */
    fun onEvent(event: RmaInfoEvent) = RmaInfoScreenEventHandler(this)(event)

    private suspend fun loadData() {
        mutableState.update { it.copy(isLoading = true) }
        try {
            storeRepository.regionalService
                .getShipments()
                .await()
                .let {
                    mutableState.update { uiState -> uiState.copy(rmaDays = it.rmaDays) }
                }
        } catch (e: Exception) {
            // On failure rmaDays keeps its previous value and the error goes to the base class's
            // handling.
            handleCoroutineException(e)
        } finally {
            // Runs after both success and failure, so the loading flag is always cleared.
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
