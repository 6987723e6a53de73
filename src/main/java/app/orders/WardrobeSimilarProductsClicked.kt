/*
 * A WardrobeEvent carrying the SKU whose similar products were requested.
 */
package app.orders

internal data class WardrobeSimilarProductsClicked(
    val sku: String,
) : WardrobeEvent
