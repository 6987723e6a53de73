/*
 * Reports a checkout purchase to the internal analytics provider, passing the cart, order id and
 * only the payment request's method.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentRequest

internal suspend fun Analytics.logPurchaseCheckout(
    cart: Cart,
    paymentRequest: PaymentRequest,
    orderId: String,
) {
    internalAnalyticsProvider.logPurchase(
        cart = cart,
        paymentMethod = paymentRequest.method,
        orderId = orderId,
    )
}
