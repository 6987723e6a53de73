/*
 * Snapshot of the orders menu screen state, with an optional list of wardrobe products.
 */
package app.orders

import app.compose.wardrobe.WardrobeProductUiModel

data class OrdersMenuUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val isFstoreAllowed: Boolean,
    val wardrobeProducts: List<WardrobeProductUiModel>?,
)
