/*
 * Builds the claim's product list from the order's products, each at its full ordered quantity,
 * and flags whether any product is personalized; any failure goes to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

import telnobex.ClaimSelectProductUiModel
import kotlinx.coroutines.flow.update

internal suspend fun TelnoBexViewModel.loadData() {
    runCatching {
        val orderProducts = args.order.products

        val uiModels = orderProducts.map { product ->
            ClaimSelectProductUiModel(
                rmaOrderProduct = product,
                quantity = product.quantity,
            )
        }

        _state.update {
            it.copy(
                products = uiModels,
                isAnyPersonalizedProducts = orderProducts.isNotEmpty() && orderProducts.any { product -> product.isPersonalized },
            )
        }
    }.onFailure { handleError(it) }

    // runCatching absorbs the failure, so the loading flag is cleared after both success and
    // error.
    _state.update { it.copy(isLoading = false) }
}
