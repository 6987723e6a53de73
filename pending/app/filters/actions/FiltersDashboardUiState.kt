package app.filters.actions

/**
 * Null lists mean the data has not been loaded yet, as distinct from loaded but empty.
 */
data class FiltersDashboardUiState(
    val isLoading: Boolean,
    val kind: Int?,
    val categories: List<FilterCategory>?,
    val sizes: List<FilterSize>?,
    val colors: List<FilterColor>?,
)
