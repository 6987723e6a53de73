/*
 * Applies a user-chosen price range as two filter options. The options list is updated in the UI
 * state, then a refresh follows after a short pause.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import com.renneno.ecommerce.data.api.models.FilterOption
import kotlinx.coroutines.delay
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds

internal class PriceRangeFilterHandler(
    private val viewModel: ProductCategoryViewModel,
) : Function2<Float, Float, Unit> {
    override fun invoke(priceFrom: Float, priceTo: Float) {
        // Each bound is clamped on its own. With limits 10 and 100, priceFrom 5 becomes title
        // "10.0" and priceTo 150 becomes "100.0".
        viewModel.filterState.let {
            // Both bounds are clamped into the allowed price range.
            val minPrice = FilterOption(
                key = "min_price",
                title = min(max(priceFrom, it.minPrice), it.maxPrice).toString(),
                type = "price",
            )
            val maxPrice = FilterOption(
                key = "max_price",
                title = max(min(priceTo, it.maxPrice), it.minPrice).toString(),
                type = "price",
            )
            // Earlier price entries are removed, so exactly one of each bound remains. This list
            // comes from the state at call time.
            val newOptions = it.options.filter { option -> option.key != "min_price" }
                .filter { filter -> filter.key != "max_price" } + minPrice + maxPrice
            viewModel.launch("filters", true) {
                viewModel.updateUI(
                    viewModel.filterState.copy(
                        options = newOptions,
                    ),
                )
                // The pause falls between the UI update and refresh.
                delay(200.milliseconds)
                viewModel.refresh()
            }
        }
    }
}
