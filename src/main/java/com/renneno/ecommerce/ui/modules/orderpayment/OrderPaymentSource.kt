package com.renneno.ecommerce.ui.modules.orderpayment

/**
 * Where the payment screen was opened from: the cart's checkout, the order list or an order's details.
 */
enum class OrderPaymentSource {
    CART,
    ORDER_LIST,
    ORDER_DETAILS,
}
