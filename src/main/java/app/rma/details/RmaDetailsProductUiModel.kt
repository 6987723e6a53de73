/*
 * Product row data; both imageUrl and sku may be null.
 */
package app.rma.details

data class RmaDetailsProductUiModel(val imageUrl: String?, val sku: String?)
