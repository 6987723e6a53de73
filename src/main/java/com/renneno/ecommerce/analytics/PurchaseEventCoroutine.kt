/*
 * Reports a completed purchase to several analytics back ends, using one cart and one payment
 * request. It builds a Firebase purchase event from the cart totals, items, tax, coupon and
 * shipping. It then sends a fixed pair of attributes through the push beacon and logs the purchase
 * to quarticOnAnalyticsProvider. Two child coroutines are started in the given scope for the
 * Facebook and internal events. A shared preference flag then chooses between a one-time AppsFlyer
 * first_purchase event and the regular af_purchase event, and either is sent only when the
 * AppsFlyer agreement is accepted and the cart is not null.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

/**
 * Logs all events that should be triggered on purchase
 */
internal suspend fun purchaseEventCoroutine(
    coroutine: Analytics,
    paymentRequest: PaymentRequest,
    cart: Cart?,
    logSource: String?,
    scope: CoroutineScope,
) {
    with(coroutine) {
        // The cast requires the provider to be a FirebaseTracker; any other implementation throws
        // ClassCastException before any event is sent.
        val firebaseAnalyticsProvider = firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider
        val appsFlyerAnalyticsProvider = appsFlyerAnalyticsProvider
        val preferences = preferencesRepository
        val orderId = paymentRequest.orderId
        val items = cart?.items

        // The purchase value leaves out shipping and the cash-on-delivery fee, and null amounts
        // count as zero. For example, a grand total of 120 with delivery 10 and fee 5 gives 105,
        // and a null cart gives 0.
        fun valueMinusDeliveryAndCashOnDelivery(
            value: Float?,
            delivery: Float?,
            cashOnDeliveryFee: Float
        ): Float = (value ?: 0f) - (delivery ?: 0f) - cashOnDeliveryFee

        val firebaseAnalytics = firebaseAnalyticsProvider.firebaseAnalytics()
        val parameters = ParametersBuilder()
        parameters.param(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        parameters.param(
            FirebaseAnalytics.Param.VALUE,
            valueMinusDeliveryAndCashOnDelivery(
                cart?.prices?.grandTotal?.value,
                cart?.shippingAddresses?.firstOrNull()?.selectedShippingMethod?.amount?.value,
                cart?.prices?.cashOnDeliveryFee?.value ?: 0f
            ).toDouble()
        )
        // Adds the bundles under the "items" parameter
        parameters.param(FirebaseAnalytics.Param.ITEMS, 
            items?.mapNotNull { cartProduct ->
                FirebaseAnalyticsProvider.createCartItemBundle(cartProduct)
            }?.toTypedArray() ?: emptyArray()
        )
        // A missing currency or coupon still sends the parameter, with empty text as its value.
        parameters.param(FirebaseAnalytics.Param.CURRENCY, cart?.prices?.grandTotal?.currency ?: "")
        // Only the first applied tax is reported. With no taxes or no cart the tax is -1.0, while
        // missing shipping below falls back to 0.0.
        parameters.param(
            FirebaseAnalytics.Param.TAX,
            cart?.prices?.appliedTaxes?.getOrNull(0)?.amount?.value?.toDouble() ?: -1.0
        )
        parameters.param(FirebaseAnalytics.Param.COUPON, cart?.appliedCoupons?.firstOrNull()?.code ?: "")
        parameters.param(
            FirebaseAnalytics.Param.SHIPPING,
            cart?.shippingAddresses?.firstOrNull()?.selectedShippingMethod?.amount?.value?.toDouble() ?: 0.0
        )
        parameters.param("mask_code", firebaseAnalyticsProvider.maskCode)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, parameters.bundle)

        // Every purchase sends app_clicked_pay as true and app_visited_category as false, whatever
        // the cart holds.
        val pushGoAttributes = pushGoAnalyticsProvider.beacon()
        pushGoAttributes.put(true, "app_clicked_pay")
        pushGoAttributes.put(false, "app_visited_category")
        pushGoAttributes.send()

        quarticOnAnalyticsProvider.logPurchase(
            paymentRequest = paymentRequest,
            cart = cart
        )
        // Both launches return at once, so this function does not wait for the Facebook or
        // internal logging, and their timing relative to the AppsFlyer step below is not fixed.
        scope.launch {
            coroutine.logPurchaseFacebookEvent(cart)
        }
        scope.launch {
            coroutine.internalAnalyticsProvider.logPurchase(cart, paymentRequest.orderId, logSource)
        }

        // The flag is stored before the AppsFlyer checks. The first purchase therefore uses it up
        // even when the agreement is not accepted or the cart is null, and every later purchase
        // takes the af_purchase branch.
        if (!preferences.preferences.getBoolean("is_first_purchase_completed", false)) {
            preferences.preferences.edit().putBoolean("is_first_purchase_completed", true).apply()

            if (appsFlyerAnalyticsProvider.isAgreementAccepted && cart != null) {
                val products = cart.items
                Timber.d("AppsFlyer: First purchase event logging started")
                // If the provider already marks a first purchase as sent, only an error is logged
                // and no AppsFlyer event goes out.
                if (appsFlyerAnalyticsProvider.isFirstPurchaseSent) {
                    appsFlyerAnalyticsProvider.isFirstPurchaseSent = true
                    Timber.e(IllegalStateException("AppsFlyer: First purchase event already sent"))
                } else {
                    // Revenue and price both carry the full grand total, including shipping and
                    // fees, unlike the Firebase value above.
                    val grandTotal = cart.prices.grandTotal
                    // af_content joins product names with a comma separator, and null names become
                    // empty entries. Ids and category names skip nulls, and af_quantity sums the
                    // item quantities.
                    appsFlyerAnalyticsProvider.appsFlyerLib.logEvent(
                        appsFlyerAnalyticsProvider.context,
                        "first_purchase",
                        mapOf(
                            "af_content" to products.joinToString { it.product.name.orEmpty() },
                            "af_content_id" to products.mapNotNull { it.product.id }.joinToString(),
                            "af_content_type" to products.mapNotNull { it.product.recommendedCategory?.name }
                                .joinToString(),
                            "af_revenue" to grandTotal.value,
                            "af_price" to grandTotal.value,
                            "af_currency" to grandTotal.currency,
                            "af_quantity" to products.sumOf { it.quantity },
                            "af_order_id" to orderId,
                        )
                    )
                    Timber.d("AppsFlyer: First purchase event logging completed")
                }
            }
        } else {
            // Sends the same payload as the first-purchase event, but under af_purchase, on every
            // later purchase.
            if (appsFlyerAnalyticsProvider.isAgreementAccepted && cart != null) {
                val products = cart.items
                Timber.d("AppsFlyer: Purchase event logging started")
                val grandTotal = cart.prices.grandTotal
                appsFlyerAnalyticsProvider.appsFlyerLib.logEvent(
                    appsFlyerAnalyticsProvider.context,
                    "af_purchase",
                    mapOf(
                        "af_content" to products.joinToString { it.product.name.orEmpty() },
                        "af_content_id" to products.mapNotNull { it.product.id }.joinToString(),
                        "af_content_type" to products.mapNotNull { it.product.recommendedCategory?.name }
                            .joinToString(),
                        "af_revenue" to grandTotal.value,
                        "af_price" to grandTotal.value,
                        "af_currency" to grandTotal.currency,
                        "af_quantity" to products.sumOf { it.quantity },
                        "af_order_id" to orderId,
                    )
                )
                Timber.d("AppsFlyer: Purchase event logging completed")
            }
        }
    }
}
