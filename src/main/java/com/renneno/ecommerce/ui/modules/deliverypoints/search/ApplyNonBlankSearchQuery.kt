/*
 * Marks the search as loading when the query has visible text, leaving the current results in
 * place.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import kotlinx.coroutines.flow.update

internal fun DeliveryPointsViewModel.applyNonBlankSearchQuery(query: String) {
    if (query.isNotBlank()) {
        searchState.update {
            it.copy(
                isLoading = true,
            )
        }
    }
}
