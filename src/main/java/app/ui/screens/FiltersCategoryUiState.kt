/*
 * Immutable snapshot of loading status, category groups and selected category ids.
 */
package app.ui.screens

data class FiltersCategoryUiState(
    val isLoading: Boolean,
    val categoryGroups: List<Any>,
    val selectedCategoryIds: List<Any>,
)
