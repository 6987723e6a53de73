/*
 * Holds the product-selection state for a claim. It turns the products from the navigation
 * arguments into list items whose selected quantity starts at the full ordered quantity, and keeps
 * at most one selected SKU. Screen events arrive through onEvent. Tapping a product either clears
 * it, selects it directly when it has one unit, or posts ActionToClaimQuantity when it has more.
 * QuantityClicked then records the chosen quantity and selects that SKU, and SubmitClick posts
 * ActionToClaimReason carrying an RmaClaimItem built from the selection.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

import androidx.lifecycle.SavedStateHandle
import telnobex.ActionToClaimQuantity
import telnobex.ActionToClaimReason
import telnobex.BackClick
import telnobex.ClaimSelectProductUiModel
import telnobex.TelnoBexEvent
import telnobex.TelnoBexFragmentArgs
import telnobex.TelnoBexUiState
import telnobex.ProductClicked
import telnobex.QuantityClicked
import telnobex.SubmitClick
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TelnoBexViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read once at construction; both the initial list and the data sent on submit come from here.
     */
    private val args = TelnoBexFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val state = MutableStateFlow(TelnoBexUiState(false, false, null, emptyList()))
    val selectedSku = state.asStateFlow()

    init {
        // Loading is raised before loadData launches, so the screen shows it until the launched
        // block replaces the empty list.
        state.update { it.copy(isLoading = true) }
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope(
            tag = "loadData",
        ) {
            // Each item starts with its full ordered quantity, e.g. a product ordered 3 times
            // starts with 3 selected.
            val products = args.rmaClaimData.products.map {
                ClaimSelectProductUiModel(it, it.quantity)
            }
            state.update { it.copy(isLoading = false, products = products) }
        }
    }

    fun onEvent(event: TelnoBexEvent) {
        when (event) {
            is ProductClicked -> {
                with(event.sku) {
                    // Tapping the product that is already selected clears the selection instead of
                    // asking again.
                    if (this == selectedSku.value.selectedProductSku) {
                        state.update { it.copy(selectedProductSku = null) }
                    } else {
                        // An SKU missing from the list makes onEvent return without any change.
                        val product = state.value.products.find { it.rmaOrderProduct.sku == this }
                            ?.rmaOrderProduct ?: return
                        // products with more than one unit ask for the quantity first
                        if (product.quantity > 1) {
                            // The selection is not set here; it is set when the matching
                            // QuantityClicked arrives.
                            postCommand(ActionToClaimQuantity(this))
                        } else {
                            state.update { it.copy(selectedProductSku = this) }
                        }
                    }
                }
            }
            SubmitClick -> {
                val uiState = selectedSku.value
                // With no selection nothing matches, claimItem stays null and ActionToClaimReason
                // is still posted with item set to null.
                val selectedProduct = uiState.products.find {
                    it.rmaOrderProduct.sku == uiState.selectedProductSku
                }
                val claimItem = selectedProduct?.let { product ->
                    val orderProduct = args.rmaClaimData.products.find {
                        it.sku == product.rmaOrderProduct.sku
                    }
                    RmaClaimItem(
                        orderItemId = orderProduct?.orderItemId ?: 0,
                        sku = product.rmaOrderProduct.sku,
                        quantity = product.selectedQuantity,
                        defectId = null,
                        resolutionId = null,
                    )
                }
                val rmaClaimData = args.rmaClaimData.copy(item = claimItem)

                postCommand(ActionToClaimReason(rmaClaimData))
            }
            is QuantityClicked -> {
                // update state
                state.update {
                    // Only the matching item gets the new quantity, e.g. ordered 3 and chose 2
                    // gives selectedQuantity 2; other items are kept as they are.
                    it.copy(
                        selectedProductSku = event.sku,
                        products = it.products.map { product ->
                            if (product.rmaOrderProduct.sku == event.sku) {
                                ClaimSelectProductUiModel(
                                    product.rmaOrderProduct,
                                    event.quantity,
                                )
                            } else {
                                product
                            }
                        }
                    )
                }
                // Afterwards calls retry(), the same call BackClick makes.
                retry()
            }
            BackClick -> retry()
        }
    }
}
