/*
 * Turns a price slider range into min_price and max_price filter options clamped to the known
 * price bounds, replaces any earlier price options with them, and applies the updated selection.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.models.FilterOption
import kotlin.math.max
import kotlin.math.min

private fun ProductListingViewModel.priceRangeFilterItem(rangeStart: Float, rangeEnd: Float) {
    // This clamp keeps rangeStart between minPrice and maxPrice.
    val newPriceOptionFrom = FilterOption(
        label = "min_price",
        valueString = min(max(rangeStart, minPrice), maxPrice).toString(),
        parentRequestVar = "price"
    )

    // With bounds 10 and 100, a range of 5 to 150 yields "10.0" and "100.0".
    val newPriceOptionTo = FilterOption(
        label = "max_price",
        valueString = max(min(rangeEnd, maxPrice), minPrice).toString(),
        parentRequestVar = "price"
    )

    val newSelectedFilterOptions = selectedFilterOptions
        .filter { it.label != "min_price" }
        .filter { it.label != "max_price" }
        .plus(
            newPriceOptionFrom
        )
        .plus(
            newPriceOptionTo
        )

    applyFilters(newSelectedFilterOptions)
}
