package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.models.FilterOption

/** The listing's grid: the row to scroll to, whether its first page loads, the filters in force (declared nowhere; written from the screen's events). */
data class ListingListState(
    val scrollIndex: Int = 0,
    val isLoading: Boolean = false,
    val activeFilters: List<FilterOption> = emptyList(),
)
