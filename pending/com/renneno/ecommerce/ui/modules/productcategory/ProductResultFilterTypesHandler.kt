/*
 * Replaces only the filterTypes of the current filter state with the received list and pushes the
 * copy through updateUI.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import com.renneno.ecommerce.data.api.models.FilterType

internal class ProductResultFilterTypesHandler(
    private val viewModel: ProductCategoryViewModel,
) {
    suspend operator fun invoke(it: List<FilterType>) {
        viewModel.updateUI(
            viewModel.filterState.copy(filterTypes = it),
        )
    }
}
