/*
 * Turns the held order's products into selectable items, each stamped with the order's creation
 * date, and publishes them to the shared state flow. It also sets whether the user can continue,
 * and clears the loading flag at the end.
 */
package com.renneno.ecommerce.ui.modules.account.rma.selectproducts

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import common.RmaSelectableProduct
import common.RmaSelectProductsState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class RmaSelectProductsViewModel @Inject constructor(
    private val state: MutableStateFlow<RmaSelectProductsState>,
    private val order: RmaOrderHolder
) : BaseViewModel() {

    fun loadData() {
        launchRequest(true) {
            // runCatching catches a failure while reading the order or building the list, so it
            // goes to handleError instead of skipping the final update.
            runCatching {
                val products: List<RmaOrderProduct> = order.details.products
                val selectableProducts = products.map { product ->
                    RmaSelectableProduct(
                        order = product,
                        createdAt = order.details.createdAt
                    )
                }

                state.update {
                    // canContinue is true only if a freshly built item already reports isSelected;
                    // an empty product list gives false.
                    it.copy(
                        canContinue = selectableProducts.any { product -> product.isSelected },
                        products = selectableProducts
                    )
                }
            }.onFailure { handleError(it) }

            // This runs after both success and failure, so loading always ends.
            state.update { it.copy(isLoading = false) }
        }
    }

}
