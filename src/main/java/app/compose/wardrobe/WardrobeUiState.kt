/*
 * Wardrobe screen state: a loading flag plus the product list, neither with a default.
 */
package app.compose.wardrobe

data class WardrobeUiState(
    val isLoading: Boolean,
    val products: List<WardrobeProductUiModel>,
)
