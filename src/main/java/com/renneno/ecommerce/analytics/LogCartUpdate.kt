/*
 * Builds one pushGoAnalyticsProvider beacon from the cart summary and sends it.
 */
package com.renneno.ecommerce.analytics

import shop.models.CartSummary

suspend fun Analytics.logCartUpdate(
    cart: CartSummary?,
) = log {
    val events = pushGoAnalyticsProvider.beacon()
    // A null cart, prices or grand total reports 0.
    events.put(cart?.prices?.grandTotal?.value ?: 0, "app_basket_value")
    // The quantity is the sum of every item's qty, so items with qty 2 and 3 give 5; a null cart
    // or item list gives 0.
    events.put(
        cart?.items?.sumOf { it.qty } ?: 0,
        "app_basket_quantity",
    )
    // The basket id is added only when the cart has one.
    cart?.id?.let { events.put(it, "app_basket_id") }
    events.send()
}
