package com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.rma2.ReturnSelectProductUiModel
import app.ui.rma2.ReturnSelectProductsEvent
import app.ui.rma2.ReturnSelectProductsUiState

class ReturnSelectProductsViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseReturnSelectProductsViewModel(savedStateHandle) {

    private val mutableState = MutableStateFlow(ReturnSelectProductsUiState())
    override val state: StateFlow<ReturnSelectProductsUiState> = mutableState

    override fun onEvent(event: ReturnSelectProductsEvent) {
    }

    /**
     * The quantity step's pick (declared nowhere; written from its caller): the product goes back
     * with that many units and is selected; the step closes.
     */
    fun onQuantitySelected(selected: ReturnSelectProductUiModel, quantity: Int) {
        val sku = selected.rmaOrderProduct.sku
        mutableState.update {
            it.copy(
                selectedProductSkus = it.selectedProductSkus + sku,
                products = it.products.map { product -> if (product.rmaOrderProduct.sku == sku) product.copy(selectedQuantity = quantity) else product },
            )
        }
        navigateBack()
    }

    /**
     * Builds one row per order product; errors go to handleError and loading always ends.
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
                // Kept in state so the screen can react when some products cannot be returned.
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
                // Runs on success and on failure, so the loading indicator never stays on after a
                // thrown exception.
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }
}
