/*
 * TelnoBexEvent carrying the sku of the clicked product.
 */
package telnobex

data class ProductClicked(val sku: String) : TelnoBexEvent
