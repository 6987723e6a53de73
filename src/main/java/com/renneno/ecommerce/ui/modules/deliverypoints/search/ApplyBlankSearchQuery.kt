/*
 * Resets the search state for a blank or whitespace-only query by stopping loading and emptying
 * the results.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import kotlinx.coroutines.flow.update

internal fun DeliveryPointsViewModel.applyBlankSearchQuery(query: String) {
    if (query.isBlank()) {
        searchState.update {
            it.copy(
                isLoading = false,
                points = emptyList(),
            )
        }
    }
}
