/*
 * Holds optional subtotal, delivery, payment and total prices, a non-null discount list and a tax
 * label.
 */
package app.cart2

import com.renneno.ecommerce.data.api.models.CartDiscount
import com.renneno.ecommerce.data.api.models.Price

data class CartOverviewPrices(
    val subTotal: Price?,
    val discounts: List<CartDiscount>,
    val delivery: Price?,
    val payment: Price?,
    val taxLabel: String?,
    val grandTotal: Price?,
)
