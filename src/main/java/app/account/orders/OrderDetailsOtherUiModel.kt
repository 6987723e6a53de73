/*
 * Preformatted price strings for an order's totals, where discount and shipping may be absent.
 */
package app.account.orders

data class OrderDetailsOtherUiModel(val productTotalPrice: String, val grandTotalPrice: String,
                                    val discountDescription: String?, val discountPrice: String?, val shippingPrice: String?)
