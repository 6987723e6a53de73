/*
 * A WardrobeEvent carrying the SKU of the clicked wardrobe product.
 */
package app.orders

internal data class WardrobeProductClicked(
    val sku: String,
) : WardrobeEvent
