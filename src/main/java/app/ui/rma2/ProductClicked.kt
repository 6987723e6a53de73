/*
 * Return-selection event that identifies a product solely by its SKU.
 */
package app.ui.rma2

data class ProductClicked(
    val sku: String
) : ReturnSelectProductsEvent
