/*
 * Reports the start of checkout from one optional cart summary to four providers in turn: a
 * Firebase begin_checkout event, a Facebook initiated-checkout event, a beacon user property, and
 * an AppsFlyer initiated-checkout event. The Firebase bundle uses zeros or empty values for
 * missing cart fields.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import shop.models.CartSummary
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.google.firebase.analytics.FirebaseAnalytics
import app.push.FirebaseTracker

internal class LogBeginCheckoutEvent(
    private val analytics: Analytics,
    private val cart: CartSummary?,
) {

    suspend operator fun invoke() {
        with(analytics.firebaseHuaweiAnalyticsProvider as FirebaseTracker) {
            firebaseAnalytics().logEvent(
                "begin_checkout",
                Bundle().apply {
                    // Each cart item becomes a bundle through createCartItemBundle; items it maps
                    // to null are dropped, and a null cart or item list sends an empty array.
                    putParcelableArray(
                        FirebaseAnalytics.Param.ITEMS,
                        cart?.items?.mapNotNull { FirebaseTracker.createCartItemBundle(it) }?.toTypedArray()
                            ?: arrayOf(),
                    )
                    // A cart without a grand total reports a value of 0.0 here and an empty
                    // currency below.
                    putDouble(
                        FirebaseAnalytics.Param.VALUE,
                        cart?.prices?.grandTotal?.value?.toDouble() ?: 0.0,
                    )
                    putString(
                        FirebaseAnalytics.Param.CURRENCY,
                        cart?.prices?.grandTotal?.currency ?: "",
                    )
                    putString(
                        "coupon",
                        cart?.appliedCoupons?.firstOrNull()?.code ?: "",
                    )
                    putString(
                        "mask_code",
                        maskCode,
                    )
                },
            )
        }

        // fb_content is a JSON-like array, so two lines give [{"id": "A1", "quantity": 2}, {"id":
        // "B2", "quantity": 1}].
        analytics.facebookAppEventsAnalyticsProvider.logEvent(
            "fb_mobile_initiated_checkout",
            cart?.prices?.grandTotal?.value!!,
            "fb_currency" to cart?.prices?.grandTotal?.currency,
            "fb_content_type" to "product",
            "fb_content" to cart?.items?.joinToString(prefix = "[", postfix = "]") {
                "{\"id\": \"${it.product.sku}\", \"quantity\": ${it.quantity}}"
            },
        )

        val userProperties = analytics.pushGoAnalyticsProvider.beacon()
        // The checkout flag only takes effect once send() is called.
        userProperties.put(true, "app_clicked_go_to_checkout")
        userProperties.send()

        // Because return exits invoke itself, the AppsFlyer event is the last step and is skipped
        // when the agreement is not accepted, after the earlier providers have already been
        // called.
        with(analytics.appsFlyerAnalyticsProvider) {

            val cartNotNull = cart!!

            if (!isAgreementAccepted) {
                return
            }

            // Price and currency come from the subtotal including tax, unlike the grand total sent
            // to Firebase and Facebook above.
            val price = cartNotNull.prices.subtotalIncludingTax?.value
            val currency = cartNotNull.prices.subtotalIncludingTax?.currency
            // Item quantities are summed, so lines of 2 and 3 give 5; null ids, null categories
            // and blank SKUs are skipped before each list is joined with commas.
            val quantity = cartNotNull.items.sumOf { it.quantity }
            val contentIds = cartNotNull.items.mapNotNull { it.product.id }
            val contentCategories = cartNotNull.items.mapNotNull { it.product.recommendedCategory?.name }
            val content = cartNotNull.items.mapNotNull { it.product.sku.takeIf { it.isNotBlank() } }

            appsFlyerLib.logEvent(
                context,
                AFInAppEventType.INITIATED_CHECKOUT,
                mapOf(
                    AFInAppEventParameterName.CONTENT_ID to contentIds.joinToString(),
                    AFInAppEventParameterName.CONTENT to content.joinToString(),
                    AFInAppEventParameterName.CONTENT_TYPE to contentCategories.joinToString(),
                    AFInAppEventParameterName.PRICE to price,
                    AFInAppEventParameterName.CURRENCY to currency,
                    AFInAppEventParameterName.QUANTITY to quantity,
                ),
            )
        }
    }
}
