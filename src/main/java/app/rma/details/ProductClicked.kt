/*
 * An RmaDetailsEvent carrying a non-null product sku.
 */
package app.rma.details

data class ProductClicked(val sku: String) : rmadetails.RmaDetailsEvent
