/*
 * Removes the discount coupon from the stored cart ID through the API and shows the returned cart,
 * with loading set around the call.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import extensions.await
import kotlinx.coroutines.flow.update

internal suspend fun CartOverviewViewModel.onRemoveDiscountCode() {
    _uiState.update { it.copy(isLoading = true) }
    runCatching {
        cartRepository.apiService
            .removeCoupon(cartRepository.preferencesRepository.getCartId())
            .map { it.toCart() }
            .await()
    }.onFailure {
        handleError(it)
    }.onSuccess {
        updateCart(cart = it)
    }
    // Cleared after success or failure alike.
    _uiState.update { it.copy(isLoading = false) }
}
