/*
 * Wraps a downstream collector so that each PagingData of category items is turned into page
 * container items by the view model before being emitted upstream as PagingData<Any>.
 */
package com.renneno.ecommerce.ui.modules.dashboard.category

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

// Applies the dashboard paging transformations before passing each page set downstream
class DashboardsCollector(
    private val upstream: FlowCollector<PagingData<Any>>,
    private val viewModel: DashboardCategoryViewModel
) : FlowCollector<PagingData<DashboardCategoryItem>> {

    override suspend fun emit(value: PagingData<DashboardCategoryItem>) {
        // Items for which createWeatherPageContainerItem returns null are dropped. The separator
        // lambda always returns null, so no separators are inserted.
        upstream.emit(
            value
                .map { viewModel.createWeatherPageContainerItem(it) }
                .filter { it != null }
                .insertSeparators { _, _ -> null }
        )
    }
}
