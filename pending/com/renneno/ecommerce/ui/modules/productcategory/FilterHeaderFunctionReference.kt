/*
 * Toggles a filter header's key in the opened set; opening also hands its list position and option
 * count to scrollToFilter.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import filters.FilterItem

internal fun ProductCategoryViewModel.onFilterHeaderClick(s: String) {
    val entry: Pair<Int, Int>?
    val newOpened: Set<String>
    if (s in state.opened) {
        entry = null
        newOpened = state.opened - s
    } else {
        val position = filterItems.value.orEmpty().indexOfFirst { it is FilterItem && it.key == s }
        // Size falls back to 1 when options is null; first throws if no category filter has this
        // code.
        val size = state.categoryFilters.first { it.code == s }.options?.size ?: 1
        entry = Pair(position, size)
        newOpened = state.opened + s
    }
    entry?.let(scrollToFilter::j)
    updateState(state.copy(opened = newOpened))
}
