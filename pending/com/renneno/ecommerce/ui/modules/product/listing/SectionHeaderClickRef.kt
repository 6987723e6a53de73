/*
 * Handles a filter header click by toggling its key, then rebuilding the filter items.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import filter.SectionHeaderItem

internal class SectionHeaderClickRef(private val receiver: ProductListingViewModel) :
    kotlin.jvm.functions.Function1<String, Unit> {
    // Expands or collapses a filter section; expanding also requests a scroll to its header.
    override fun invoke(p1: String): Unit {
        val viewModel = receiver
        if (!viewModel.expandedHeaderKeys.contains(p1)) {
            // Yields -1 when no SectionHeaderItem has this key, and that -1 is still sent.
            val headerIndex = viewModel.filtersUi.state.value.items.indexOfFirst {
                it is SectionHeaderItem && it.key == p1
            }
            val filterType = viewModel.filterTypes.firstOrNull { it.code == p1 }
            // Defaults to 1 when no filter type matches or its options are null.
            val optionCount = filterType?.options?.size ?: 1
            viewModel.scrollToSection.p(Pair(headerIndex, optionCount))
            viewModel.expandedHeaderKeys = viewModel.expandedHeaderKeys + p1
        } else {
            viewModel.expandedHeaderKeys = viewModel.expandedHeaderKeys - p1
        }
        // Runs after either branch changes expandedHeaderKeys, so the rebuilt items reflect the
        // new state.
        viewModel.updateFilterItems()
    }
}
