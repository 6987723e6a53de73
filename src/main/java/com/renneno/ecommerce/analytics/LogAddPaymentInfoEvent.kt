/*
 * Reports that payment info was added to the cart. Two events are sent in order: first a Firebase
 * ADD_PAYMENT_INFO event, then a Facebook added-payment-info event. The Firebase event carries the
 * payment type text, grand total, currency, first applied coupon, maskCode and one bundle per cart
 * item.
 */
package com.renneno.ecommerce.analytics

import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.renneno.ecommerce.data.api.models.Cart
import com.google.firebase.analytics.FirebaseAnalytics
import app.push.FirebaseTracker

internal fun Analytics.logAddPaymentInfoEvent(cart: Cart) {
    // firebase
    with(firebaseHuaweiAnalyticsProvider) {
        val method = cart.selectedPaymentMethod
        val price = cart.prices
        // payment method code, followed by ">" and the PayU method when one is set
        val treatmentMetadata = buildString {
            val methodCode = method.code
            append(methodCode)
            // Only the first additional-info entry keyed payu_method is used. A null or blank
            // value adds no suffix, so code a with value b gives a>b, and code a alone gives a.
            val payuMethod = method.additionalInfo
                .orEmpty().firstOrNull { it.key == "payu_method" }?.value
            if (!payuMethod.isNullOrBlank()) {
                append(">$payuMethod")
            }
        }
        // Items for which createCartItemBundle returns null are dropped, so the array can be
        // shorter than the cart's item list.
        val items = cart.items.mapNotNull { FirebaseTracker.createCartItemBundle(it) }.toTypedArray()
        // A missing total, currency or coupon falls back to 0.0 or an empty string, so every key
        // is always present in the bundle.
        firebaseAnalytics().logEvent(
            FirebaseAnalytics.Event.ADD_PAYMENT_INFO,
            bundleOf(
                FirebaseAnalytics.Param.PAYMENT_TYPE to treatmentMetadata,
                FirebaseAnalytics.Param.VALUE to (price.grandTotal.value?.toDouble() ?: 0.0),
                FirebaseAnalytics.Param.CURRENCY to (price.grandTotal.currency ?: ""),
                FirebaseAnalytics.Param.COUPON to (cart.appliedCoupons?.firstOrNull()?.code ?: ""),
                "mask_code" to maskCode,
                FirebaseAnalytics.Param.ITEMS to items,
            )
        )
    }
    // facebook events analystics
    facebookAppEventsAnalyticsProvider.apply {
        // Passing null sends the event name with no parameters.
        eventsLogger.analytics.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, null)
    }
}
