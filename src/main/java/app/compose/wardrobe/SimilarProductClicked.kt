/*
 * Wardrobe event with a non-null sku; data-class equality keeps it apart from ProductClicked.
 */
package app.compose.wardrobe

internal data class SimilarProductClicked(val sku: String) : WardrobeEvent
