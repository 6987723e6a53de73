package com.renneno.ecommerce.ui.modules.account.rma.history.info

import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.delivery.rma.RmaInfoUiState
import utils.await

class RmaInfoViewModel(
    private val storeRepository: StoreRepository,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        RmaInfoUiState(
            isLoading = false,
            rmaDays = null,
            isRmaViaStoreAvailable = false
        )
    )
    val state = mutableState.asStateFlow()

    /**
     * Only the rma days come from the shipment response; store availability is never changed here.
     */
    private suspend fun loadData() {
        mutableState.update { it.copy(isLoading = true) }
        try {
            storeRepository
                .getShipment()
                .await()
                .let {
                    mutableState.update { uiState -> uiState.copy(rmaDays = it.rmaDays) }
                }
        } catch (e: Exception) {
            // Errors are passed to the base handler instead of being thrown, so the screen stays
            // up.
            handleCoroutineException(e)
        } finally {
            // Loading is cleared in finally, so the spinner stops on both success and failure.
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
