/*
 * A WardrobeEvent carrying the SKU of the product that add-to-cart refers to.
 */
package app.orders

internal data class WardrobeAddToCartClicked(
    val sku: String,
) : WardrobeEvent
