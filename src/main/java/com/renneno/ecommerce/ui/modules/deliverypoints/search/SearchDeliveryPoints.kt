/*
 * Searches delivery points by query, limited to the kind from the navigation arguments, and
 * publishes them as the results.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import kotlinx.coroutines.flow.update

internal suspend fun DeliveryPointsViewModel.searchDeliveryPoints(query: String) {
    try {
        val deliveryPoints = getDeliveryPointsUseCase.getDeliveryPointsByQuery(query, navArgs.kind)

        searchState.update {
            it.copy(
                points = deliveryPoints,
            )
        }
    } catch (error: Exception) {
        handleCoroutineException(error)
    } finally {
        // Runs after success or failure, so isLoading is always cleared; after a failure the
        // previous points remain.
        searchState.update {
            it.copy(isLoading = false)
        }
    }
}
