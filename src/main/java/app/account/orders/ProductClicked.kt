/*
 * An OrderDetailsEvent that carries one product SKU.
 */
package app.account.orders

data class ProductClicked(
    val productSku: String,
) : OrderDetailsEvent
