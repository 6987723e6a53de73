/*
 * Reports the removal of each given cart product to Firebase, AppsFlyer and the internal provider,
 * as one set of events per product in list order. An empty list sends nothing.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.CartProduct
import com.google.firebase.analytics.FirebaseAnalytics
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

/**
 * Logs all events that should be triggered on remove from cart
 */
internal suspend fun removeFromCartCoroutine(
    coroutine: Analytics,
    products: List<CartProduct>,
) {
    with(coroutine) {
        products.forEach { cartProduct ->
            val firebaseAnalyticsProvider = firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider
            val firebaseProperties =
                FirebaseAnalyticsProvider.createProductBundle(cartProduct.product, null)
            val price =
                cartProduct.product.price

            // When createProductBundle returns null for a product, the Firebase event is skipped,
            // but AppsFlyer and internal logging still run for that product.
            firebaseProperties?.let {
                firebaseAnalyticsProvider.firebaseAnalytics().logEvent(
                    FirebaseAnalytics.Event.REMOVE_FROM_CART,
                    Bundle().apply {
                        putParcelableArray(
                            FirebaseAnalytics.Param.ITEMS,
                            arrayOf(firebaseProperties)
                        )
                        // The value is the lower of the regular and minimal prices, and a missing
                        // minimal price falls back to the regular one. Regular 50 with minimal 40
                        // gives 40, but a missing regular price with minimal 40 gives 0.
                        val regularPrice = price?.regularPrice?.amount?.value ?: 0f
                        putDouble(
                            FirebaseAnalytics.Param.VALUE, regularPrice
                                .coerceAtMost(price?.minimalPrice?.amount?.value ?: regularPrice)
                                .toDouble()
                        )
                        putString(
                            FirebaseAnalytics.Param.CURRENCY,
                            price?.regularPrice?.amount?.currency ?: ""
                        )
                        putString(
                            "mask_code",
                            firebaseAnalyticsProvider.maskCode
                        )
                    }
                )
            }


            // AppsFlyer gets the currency of the minimal price, while Firebase uses the currency
            // of the regular price. Null ids or categories are passed as null map values.
            if (appsFlyerAnalyticsProvider.isAgreementAccepted) {
                val product = cartProduct.product
                appsFlyerAnalyticsProvider.appsFlyerLib.logEvent(
                    appsFlyerAnalyticsProvider.context,
                    "remove_from_cart",
                    mapOf(
                        "af_content_id" to product.id,
                        "af_content_type" to product.recommendedCategory?.name,
                        "af_currency" to product.price?.minimalPrice?.amount?.currency,
                    )
                )
            }

            // Runs for every product, whether or not a Firebase bundle was built or AppsFlyer
            // consent was given.
            internalAnalyticsProvider.logRemoveProductFromCart(cartProduct)
        }
    }
}
