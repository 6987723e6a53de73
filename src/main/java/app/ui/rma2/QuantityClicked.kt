/*
 * Return-selection event pairing a SKU with a quantity, raised by ReturnSelectProductsLambda.
 */
package app.ui.rma2

data class QuantityClicked(
    val sku: String,
    val quantity: Int
) : ReturnSelectProductsEvent
