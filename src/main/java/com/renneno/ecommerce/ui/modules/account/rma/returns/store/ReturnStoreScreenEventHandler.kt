package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import kotlinx.coroutines.flow.update
import returnstore.ConfirmClicked
import presentation.NearbyStoreClicked
import presentation.ReturnStoreEvent
import presentation.ReturnStoreSearchAction
import presentation.ReturnStoreViewModel
import returnstore.RetryClicked
import returnstore.SearchClicked

internal class ReturnStoreScreenEventHandler(private val viewModel: ReturnStoreViewModel) :
    Function1<ReturnStoreEvent, Unit> {
    override operator fun invoke(event: ReturnStoreEvent): Unit {

        viewModel.run {
            when (event) {
                is NearbyStoreClicked -> state.update {
                    it.copy(
                        selectedNearbyStoreWmsId = event.storeWmsId
                    )
                }

                ConfirmClicked -> {
                    // A store picked by search wins over the selected nearby store
                    val wmsId = uiState.value.selectedStoreBySearch?.wmsId
                        ?: uiState.value.selectedNearbyStoreWmsId
                        ?: return
                    // The error flag is cleared and the loading flag set before the confirm job
                    // starts; confirmClicked clears the loading flag, whatever the outcome.
                    state.update { it.copy(isShowStoreErrorVisible = false, isLoading = true) }
                    // The job is launched under the name "onConfirmClicked", so the store sent to
                    // confirmClicked is the wmsId read when the button was clicked.
                    launchInViewModelScope("onConfirmClicked", true) { confirmClicked(wmsId) }
                }

                RetryClicked -> retry()
                SearchClicked -> postCommand(ReturnStoreSearchAction())
            }
        }
    }
}
