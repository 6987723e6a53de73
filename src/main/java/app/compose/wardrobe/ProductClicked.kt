/*
 * Wardrobe event holding a non-null sku; never equal to a SimilarProductClicked with the same sku.
 */
package app.compose.wardrobe

internal data class ProductClicked(val sku: String) : WardrobeEvent
