/*
 * Fetches the cart's estimated delivery time and stores it in the search state.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun DeliveryPointsViewModel.loadEstimatedDeliveryTime() {
    try {
        // await suspends until the Rx source emits its delivery-time result.
        cartRepository.getEstimatedDeliveryTime().await().let {
            searchState.update { searchState ->
                searchState.copy(estimatedDeliveryTime = it.deliveryTime)
            }
        }
    } catch (error: Exception) {
        // A failure leaves the previously stored estimate unchanged.
        handleCoroutineException(error)
    }
}
