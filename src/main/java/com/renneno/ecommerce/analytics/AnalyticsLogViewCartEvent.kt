/*
 * Logs a view_cart event to Firebase with the cart item bundles, the grand total, its currency and
 * the provider's mask code.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import shop.models.CartSummary
import app.push.FirebaseTracker as FirebaseHuaweiAnalyticsProvider

internal suspend fun Analytics.logViewCartEvent(cart: CartSummary) {
    val provider = firebaseHuaweiAnalyticsProvider as FirebaseHuaweiAnalyticsProvider
    val items = cart.items
        .mapNotNull { product -> FirebaseHuaweiAnalyticsProvider.createCartItemBundle(product) }
        .toTypedArray()
    val analytics = provider.firebaseAnalytics()
    val bundle = Bundle()
    bundle.putParcelableArray("items", items)
    // A missing grand total is reported as 0.0 instead of being omitted.
    bundle.putDouble("value", cart.prices.grandTotal.value?.toDouble() ?: 0.0)
    bundle.putString("currency", cart.prices.grandTotal.currency.orEmpty())
    bundle.putString("mask_code", provider.maskCode)
    analytics.logEvent("view_cart", bundle)
}
