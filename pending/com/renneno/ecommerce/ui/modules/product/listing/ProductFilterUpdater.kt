/*
 * Records a filter result under a category key by emitting the category's analytics path with the
 * filters on filterEvents and caching its count and size-adjusted filter types. The visible list
 * and filter items are refreshed only when the key is the selected category.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import app.wrappers.CategoryUiModel
import kotlinx.coroutines.flow.update
import parcel.ProductHolder

private suspend fun ProductListingViewModel.updateFilterState(
    filters: ProductHolder,
    currentCategory: CategoryUiModel,
    key: String
): ProductHolder {
    filterEvents.tryEmit(currentCategory.analyticsCategoryPath to filters)

    categoryFilterMap[key] = filters.count
    colorFilterMap[key] = filters.replaceSizeFilterTypes()

    // Other keys only update the cached maps and leave the screen untouched.
    if (toolbarStateFlow.value.selectedCategory?.queryLink == key) {
        listState.update { it.copy(productsCount = filters.count) }

        filterTypes = filters.replaceSizeFilterTypes()
        loadFilterItems()
    }

    return filters
}
