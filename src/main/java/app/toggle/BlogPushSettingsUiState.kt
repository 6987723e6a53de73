/*
 * Screen state for blog push settings: a loading flag that shows an overlay, and the categories
 * listed as toggles.
 */
package app.toggle

data class BlogPushSettingsUiState(
    val isLoading: Boolean,
    val categories: List<BlogCategoryUiModel>
)
