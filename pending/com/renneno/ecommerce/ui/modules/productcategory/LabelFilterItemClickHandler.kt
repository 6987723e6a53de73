/*
 * Adapts a two-argument click callback to the view model by passing the filter type and possibly
 * null option straight to onFilterOptionClick.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import com.renneno.ecommerce.data.api.models.FilterOption

internal class LabelFilterItemClickHandler(
    private val viewModel: ProductCategoryViewModel,
) : Function2<String, FilterOption?, Unit> {
    override fun invoke(filterType: String, filterOption: FilterOption?) {
        viewModel.onFilterOptionClick(filterType, filterOption)
    }
}
