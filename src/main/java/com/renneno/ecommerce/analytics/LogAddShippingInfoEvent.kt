/*
 * Logs Firebase's ADD_SHIPPING_INFO event for a cart. The shipping tier is the method title
 * selected for the first shipping address. The event also carries item bundles, grand total,
 * currency, first coupon and maskCode.
 */
package com.renneno.ecommerce.analytics

import app.push.FirebaseTracker

import androidx.core.os.bundleOf
import com.renneno.ecommerce.data.api.models.Cart
import com.google.firebase.analytics.FirebaseAnalytics

internal suspend fun Analytics.logAddShippingInfoEvent(cart: Cart) {
    // firebase
    with(firebaseHuaweiAnalyticsProvider) {
        val price = cart.prices
        // Cart items that createCartItemBundle maps to null are skipped.
        val items = cart.items.mapNotNull { FirebaseTracker.createCartItemBundle(it) }.toTypedArray()
        // Each missing value falls back to an empty string or 0.0, so a cart with no shipping
        // addresses still logs, with an empty tier.
        firebaseAnalytics().logEvent(
            FirebaseAnalytics.Event.ADD_SHIPPING_INFO,
            bundleOf(
                FirebaseAnalytics.Param.SHIPPING_TIER to (cart.shippingAddresses?.firstOrNull()?.selectedShippingMethod?.methodTitle
                    ?: ""),
                FirebaseAnalytics.Param.ITEMS to items,
                FirebaseAnalytics.Param.VALUE to (price.grandTotal.value?.toDouble() ?: 0.0),
                FirebaseAnalytics.Param.CURRENCY to (price.grandTotal.currency ?: ""),
                FirebaseAnalytics.Param.COUPON to (cart.appliedCoupons?.firstOrNull()?.code ?: ""),
                "mask_code" to maskCode,
            )
        )
    }
}
