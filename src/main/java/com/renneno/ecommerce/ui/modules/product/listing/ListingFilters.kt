package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.api.models.FilterOption
import filter.ColorFilterItem
import filter.EmptyFilterItem
import filter.FilterItem
import filter.FilterLabelItem
import filter.PriceFilterItem
import filter.ProductFiltersChipItem
import filter.ProductFiltersColorItem
import filter.ProductFiltersSizeItem
import filter.SectionHeaderItem
import filter.SizeFilterItem
import kotlinx.coroutines.flow.update

/** The options chosen: in the open sheet first, then the listing's. */
internal val ProductListingViewModel.chosenFilterOptions: List<FilterOption>
    get() = (selectedOptionsBuffer + selectedFilterOptions).distinct()

/**
 * Loads the listing's first page for the options chosen: its count and its filters with their options' counts give the
 * sheet's rows.
 */
internal fun ProductListingViewModel.loadFilters() {
    val link = toolbarStateFlow.value.selectedCategory?.queryLink
    if (link == null && categoryId == null) return
    filtersUiState.update { it.copy(isProductsLoading = true) }
    launchInViewModelScope("loadFilters", allowInterrupt = true) {
        try {
            val result = productRepository.getProducts(categoryId, link, null, 1, listOfNotNull(toolbarStateFlow.value.selectedSortOption), chosenFilterOptions)
            filterTypes = result.filters
            filtersUiState.update { it.copy(productsCount = result.totalCount) }
            updateFilterItems()
        } finally {
            filtersUiState.update { it.copy(isProductsLoading = false) }
        }
    }
}

/** The sheet's rows: each filter's header, and under an opened one its options (sizes, colours, a price range, labels). */
internal fun ProductListingViewModel.updateFilterItems() {
    val chosen = chosenFilterOptions
    val items = filterTypes.flatMap { type ->
        val key = type.requestVar
        val expanded = key in expandedHeaderKeys
        val options = type.filterItems.orEmpty().map { it.copy(parentRequestVar = key) }
        val rows: List<FilterItem> = when {
            !expanded -> emptyList()
            key == "size" -> listOf(SizeFilterItem(ArrayList(options.map { option ->
                ProductFiltersSizeItem(option.valueString.orEmpty(), option.label, option in chosen, option) { _, _ -> toggleFilterOption(key, option) }
            })))
            key == "color" -> listOf(ColorFilterItem(ArrayList(options.map { option ->
                ProductFiltersColorItem(option.valueString.orEmpty(), option.label, option.swatchData?.value, option.swatchData == null,
                    option in chosen, option) { _, it -> toggleFilterOption(key, it) }
            })))
            key == "price" -> listOf(PriceFilterItem(type.minPrice ?: 0f, type.maxPrice ?: 0f,
                chosen.find { it.label == "min_price" }?.valueString?.toFloatOrNull(),
                chosen.find { it.label == "max_price" }?.valueString?.toFloatOrNull()) { from, to -> setPriceRange(from, to) })
            else -> options.map { option ->
                FilterLabelItem(option.label, option.valueString.orEmpty(), option in chosen, option) { _, _ -> toggleFilterOption(key, option) }
            }
        }
        listOf(SectionHeaderItem(key, type.name, expanded) { onSectionHeaderClicked(it) }) + rows
    }.ifEmpty { listOf(EmptyFilterItem()) }
    filtersUiState.update { state ->
        state.copy(items = items, selectedChips = chosen.map { ProductFiltersChipItem(it) { key, option -> toggleFilterOption(key, option) } })
    }
    selectedFilterEventsFlow.tryEmit(Unit)
}

/** Opens a filter's options (the list goes to its header) or closes them. */
internal fun ProductListingViewModel.onSectionHeaderClicked(key: String) {
    if (key in expandedHeaderKeys) {
        expandedHeaderKeys = expandedHeaderKeys - key
    } else {
        expandedHeaderKeys = expandedHeaderKeys + key
        scrollToPositionEvents.value = filtersUiState.value.items.indexOfFirst { it is SectionHeaderItem && it.key == key }
    }
    updateFilterItems()
}

/** An option chosen in the sheet is taken off again; the listing's own option is taken off the listing (which reloads). */
internal fun ProductListingViewModel.toggleFilterOption(key: String, option: FilterOption?) {
    option ?: return
    val selected = option.copy(parentRequestVar = option.parentRequestVar ?: key)
    when (selected) {
        in selectedOptionsBuffer -> selectedOptionsBuffer = selectedOptionsBuffer - selected
        in selectedFilterOptions -> selectedFilterOptions = selectedFilterOptions - selected
        else -> selectedOptionsBuffer = selectedOptionsBuffer + selected
    }
}

/** The price slider's range: one lowest and one highest price, in place of those chosen before. */
internal fun ProductListingViewModel.setPriceRange(from: Float?, to: Float?) {
    fun isPrice(option: FilterOption) = option.label == "min_price" || option.label == "max_price"
    if (selectedFilterOptions.any(::isPrice)) selectedFilterOptions = selectedFilterOptions.filterNot(::isPrice)
    selectedOptionsBuffer = selectedOptionsBuffer.filterNot(::isPrice) + listOfNotNull(
        from?.let { FilterOption(label = "min_price", valueString = it.toString(), parentRequestVar = "price") },
        to?.let { FilterOption(label = "max_price", valueString = it.toString(), parentRequestVar = "price") },
    )
}
