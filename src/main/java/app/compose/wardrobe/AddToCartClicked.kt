/*
 * Wardrobe event holding one non-null sku; events with equal skus compare equal.
 */
package app.compose.wardrobe

internal data class AddToCartClicked(val sku: String) : WardrobeEvent
