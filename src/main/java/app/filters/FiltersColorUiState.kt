/*
 * Colour filter screen state: loading flag, available options and selected ids.
 */
package app.filters

data class FiltersColorUiState(
    val isLoading: Boolean,
    val colors: List<FiltersColorUiModel>,
    val selectedIds: List<Int>,
)
