package com.renneno.ecommerce.ui.modules.cart.overview

/** The checkout overview's sections, in screen order (the view model's visible, enabled and error fields). */
enum class CartOverviewField {
    ADDRESS,
    DELIVERY_METHOD,
    DELIVERY_POINT,
    PAYMENT_METHOD,
    INVOICE,
    AGREEMENT,
    LOGIN_BENEFITS,
}
