/*
 * Holds the return product-selection state and turns screen events into state changes or
 * navigation. loadData fills the products from args, each starting with its full ordered quantity,
 * and then clears isLoading. onEvent changes selectedProductSkus and per-product selectedQuantity
 * in the shared MutableStateFlow. It also posts commands for the quantity step and for moving on
 * to reasons. ProductClicked expects its SKU among the loaded products, because first throws
 * otherwise.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.rma.nav.ActionToReturnReason
import app.ui.rma2.ActionToReturnQuantity
import app.ui.rma2.ProductClicked
import app.ui.rma2.QuantityClicked
import app.ui.rma2.ReturnSelectProductUiModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItem
import app.ui.rma2.ReturnSelectProductsEvent
import app.ui.rma2.ReturnSelectProductsUiState

class ReturnSelectProductsViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseReturnSelectProductsViewModel(savedStateHandle) {

    /**
     * The state starts as the default UiState, and loadData's finally block clears isLoading.
     */
    private val mutableState = MutableStateFlow(ReturnSelectProductsUiState())
    override val state: StateFlow<ReturnSelectProductsUiState> = mutableState

    /**
     * A tapped line is unticked if ticked, else ticked (one unit) or, with more units, asked its
     * quantity in the quantity step; a chosen quantity ticks the line with that many units and
     * closes the step; NEXT takes the ticked lines to their reasons.
     */
    override fun onEvent(event: ReturnSelectProductsEvent) {
        // The branches decide on this snapshot, while each update applies to the flow's current
        // value.
        val state = mutableState.value
        when (event) {
            is ProductClicked -> when {
                // Unticking keeps the product's selectedQuantity as it was.
                event.sku in state.selectedProductSkus -> mutableState.update { it.copy(selectedProductSkus = it.selectedProductSkus - event.sku) }
                // A line with quantity 3 opens the quantity step; a line with quantity 1 is ticked
                // at once with the selectedQuantity of 1 it got in loadData.
                state.products.first { it.rmaOrderProduct.sku == event.sku }.rmaOrderProduct.quantity > 1 -> postCommand(ActionToReturnQuantity(event.sku))
                else -> mutableState.update { it.copy(selectedProductSkus = it.selectedProductSkus + event.sku) }
            }
            is QuantityClicked -> {
                // One update sets both the tick and the quantity; for example,
                // QuantityClicked(sku, 2) on a line of 3 selects it with selectedQuantity 2.
                mutableState.update {
                    it.copy(
                        selectedProductSkus = it.selectedProductSkus + event.sku,
                        products = it.products.map { product -> if (product.rmaOrderProduct.sku == event.sku) product.copy(selectedQuantity = event.quantity) else product },
                    )
                }
                navigateBack()
            }
            ReturnSelectProductsEvent.BackClick -> navigateBack()
            // The ticked products become items in product order with their selectedQuantity and
            // null as the last argument; copy keeps the other fields of rmaReturnData.
            ReturnSelectProductsEvent.NextClick -> postCommand(ActionToReturnReason(args.rmaReturnData.copy(
                items = state.products.filter { it.rmaOrderProduct.sku in state.selectedProductSkus }
                    .map { RmaReturnItem(it.rmaOrderProduct.orderItemId, it.rmaOrderProduct.sku, it.selectedQuantity, null) },
            )))
        }
    }

    /** The quantity step's pick (declared nowhere; written from its caller): the screen's QuantityClicked. */
    fun onQuantitySelected(selected: ReturnSelectProductUiModel, quantity: Int) =
        onEvent(QuantityClicked(selected.rmaOrderProduct.sku, quantity))

    /**
     * Any exception in building the products goes to handleError, and finally clears isLoading on
     * both success and failure.
     */
    override fun loadData() {
        viewModelScope.launch {
            try {
                val newProducts = args.rmaReturnData.orderProducts.map {
                    // A product starts with its whole ordered quantity, e.g. quantity 3 gives 3.
                    ReturnSelectProductUiModel(
                        rmaOrderProduct = it,
                        selectedQuantity = it.quantity,
                    )
                }
                // This is true when at least one ordered product is personalized.
                val isAnyPersonalizedProducts = args.rmaReturnData.orderProducts.any { it.isPersonalized }
                mutableState.update {
                    it.copy(
                        products = newProducts,
                        isAnyPersonalizedProducts = isAnyPersonalizedProducts,
                    )
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }
}
