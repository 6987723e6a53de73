/*
 * Loads the cart overview inside a loading flag. On success, cart, estimate, address validity,
 * addresses and customs info go to updateCart. Failures go to handleError.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun CartOverviewViewModel.loadData() {
    _uiState.update { it.copy(isLoading = true) }
    runCatching {
        coroutineScope {
            loadCartDetails()
        }
    }.onFailure { handleError(it) }
        .onSuccess {
            updateCart(
                cart = it.cart,
                deliveryEstimate = it.deliveryEstimate,
                isAddressInvalid = it.isAddressInvalid,
                addresses = it.addresses,
                customsInfo = it.customsInfo,
            )
        }
    // Runs after either outcome, so loading always clears, even on failure.
    _uiState.update { it.copy(isLoading = false) }
}
