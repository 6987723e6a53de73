/*
 * Maps each store-screen event to a view model action. Back and search navigate, and selecting a
 * store records its wmsId in state. Confirming sends the chosen store to the agreement screen as
 * an offline return.
 */
package com.renneno.ecommerce.ui.modules.account.rma.store

import kotlinx.coroutines.flow.update
import rmastore.RmaStoreEvent
import rmastore.RmaStoreSearchDirection
import rmastore.RmaStoreViewModel

class RmaStoreEventHandler(private val viewModel: RmaStoreViewModel) : (RmaStoreEvent) -> Unit {
    override fun invoke(event: RmaStoreEvent) {
        val s = viewModel.state
        when (event) {
            RmaStoreEvent.OnBackClicked -> viewModel.onBackClicked()

            RmaStoreEvent.OnSearchClicked -> viewModel.navigate(RmaStoreSearchDirection())

            is RmaStoreEvent.OnStoreSelected -> {
                s.update { it.copy(selectedWmsId = event.wmsId) }
            }
            RmaStoreEvent.OnConfirmClicked -> {
                // A selected store's wmsId takes precedence over selectedWmsId. If neither is set,
                // confirm returns early and loading is never shown.
                val selectedWmsId = viewModel.stateHolder.flow.value.let {
                    it.selectedStore?.wmsId ?: it.selectedWmsId
                } ?: return
                // Loading is set before the request starts, and navigation runs inside
                // launchRequest under the name onConfirmClicked.
                s.update { it.copy(isLoading = true) }
                viewModel.launchRequest("onConfirmClicked", true) {
                    viewModel.navigate(
                        RmaStoreFragmentDirections.actionRmaAgreement(
                            viewModel.rmaData.copy(isOfflineOrder = true, selectedStoreId = selectedWmsId),
                        ),
                    )
                }
            }
        }
    }
}
