/*
 * One snapshot of the filter screen: loading flag, product count, selected chips and filter rows.
 */
package filter

data class ProductFiltersUiState(
    val isProductsLoading: Boolean,
    val productsCount: Int,
    val selectedChips: List<ProductFiltersChipItem>,
    val items: List<FilterItem>,
)
