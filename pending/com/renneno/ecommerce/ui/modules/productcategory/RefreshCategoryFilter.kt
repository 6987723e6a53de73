/*
 * Rebuilds category filter types from the current state; an exception from either step goes to
 * handleError and skips the state update.
 */
package com.renneno.ecommerce.ui.modules.productcategory

internal suspend fun ProductCategoryViewModel.runRefreshCategoryFilter() {
    runCatching {
        createCategoryFilterType(state.categoryFilters, conditionsMet = true)
    }.mapCatching { findFilterTypes(it) }
        .onFailure { handleError(it) }
        .onSuccess { updateState(state.copy(categoryFilters = it)) }
}
