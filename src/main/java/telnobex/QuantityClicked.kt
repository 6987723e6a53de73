/*
 * TelnoBexEvent carrying a product sku and a quantity; TelnoBexCallback builds it in mode 1 and
 * sends it to the view model.
 */
package telnobex

data class QuantityClicked(val sku: String, val quantity: Int) :
    TelnoBexEvent
