/*
 * Loads the details of one return request, identified by navigation arguments, and exposes its
 * products as UI state for the products screen. When it is built, the view model reads its
 * arguments from the saved state and publishes a placeholder state with no toolbar and no
 * products. It then fetches the details through the repository in the view-model scope. When the
 * fetch finishes, it replaces the state with mapped product rows and the toolbar flag from the
 * arguments. The fetched details are also kept in a public field.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.products

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.RmaDetails
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.rma.RmaProductUiModel
import app.ui.rma.RmaProductsFragmentArgs
import app.ui.rma.RmaProductsUiState

class RmaProductsViewModel(
    private val rmaRepository: RmaRepository,
    private val cartRepository: CartRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = RmaProductsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * This placeholder state has no toolbar and no products until loadData replaces it, but
     * isInStoreRma already comes from the arguments.
     */
    private val mutableUiState = MutableStateFlow(
        RmaProductsUiState(
            hasToolbar = false,
            products = emptyList(),
            isInStoreRma = args.isInStoreRma,
        )
    )
    val uiState: StateFlow<RmaProductsUiState> = mutableUiState.asStateFlow()

    /**
     * This stays null until the fetch in loadData has completed.
     */
    var rmaDetails: RmaDetails? = null

    /**
     * Kotlin runs initializers in declaration order, so args and mutableUiState are already set
     * when loadData starts here.
     */
    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            val details = rmaRepository.getRmaDetails(args.rmaId)
            rmaDetails = details

            mutableUiState.value = RmaProductsUiState(
                hasToolbar = args.showToolbar,
                products = mapItems(details),
                isInStoreRma = args.isInStoreRma,
            )
        }
    }

    companion object {
        /**
         * Only the first order's items are mapped. Null orders, an empty order list or an empty
         * item list all give an empty list. For example, if the first of two orders holds 3 items,
         * the result is 3 rows. A missing name becomes an empty string, and an item without
         * elasticProduct is marked unavailable.
         */
        private fun RmaProductsViewModel.mapItems(
            rmaDetails: RmaDetails,
        ): List<RmaProductUiModel> {
            val orderItems = rmaDetails.orders?.firstOrNull()?.items
            return if (orderItems.isNullOrEmpty()) {
                emptyList()
            } else {
                orderItems.map { orderItem ->
                    RmaProductUiModel(
                        sku = orderItem.itemSku,
                        name = orderItem.itemName.orEmpty(),
                        imageUrl = orderItem.imageUrl,
                        quantity = orderItem.qtyRequested,
                        size = orderItem.size,
                        isUnavailable = orderItem.elasticProduct == null
                    )
                }
            }
        }
    }
}
