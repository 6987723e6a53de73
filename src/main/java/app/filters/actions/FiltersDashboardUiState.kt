/*
 * Immutable state holding a loading flag plus an optional kind and option lists.
 */
package app.filters.actions

data class FiltersDashboardUiState(
    val isLoading: Boolean,
    val kind: Int?,
    val categories: List<String>?,
    val sizes: List<String>?,
    val colors: List<app.filters.ColorItemState>?,
)
