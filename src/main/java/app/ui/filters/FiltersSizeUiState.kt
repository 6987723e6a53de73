/*
 * Size filter screen state: a loading flag, the size items and a list of selected ids.
 */
package app.ui.filters

data class FiltersSizeUiState(
    val isLoading: Boolean,
    val sizes: List<items.SizeItem>,
    val selectedIds: List<Int>,
)
