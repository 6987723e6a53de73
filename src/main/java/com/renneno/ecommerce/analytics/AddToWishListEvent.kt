/*
 * Sends one add-to-wishlist action to Firebase, AppsFlyer, the beacon, Facebook and internal
 * analytics. The calls run inside a launched coroutine, so the caller does not wait for them. The
 * first three run in order, and the last two run as concurrent child coroutines.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.push.FirebaseTracker

@Suppress("NAME_SHADOWING")
internal suspend fun Analytics.logAddToWishListEvent(
    exceptionHandler: CoroutineExceptionHandler,
    product: Product,
) {
    CoroutineScope(exceptionHandler).launch {
        val id = product.id
        (firebaseHuaweiAnalyticsProvider as FirebaseTracker).apply {
            FirebaseTracker.createProductBundle(product)?.let {
                firebaseAnalytics().logEvent("add_to_wishlist") {
                    param("items", arrayOf(it))
                    // Unlike add-to-cart, a missing regular price becomes 0 here without falling
                    // back to the minimal price. With minimal 12, the value sent is then 0.
                    val regularPrice = product.price?.regularPrice?.amount?.value ?: 0f
                    val finalPrice = product.price?.minimalPrice?.amount?.value ?: regularPrice
                    // The lower of the final and the regular price
                    param("value", (if (finalPrice < regularPrice) finalPrice else regularPrice).toDouble())
                    param("currency", product.price?.regularPrice?.amount?.currency ?: "")
                    param("mask_code", maskCode)
                }
            }
        }
        appsFlyerAnalyticsProvider.logAppsFlyerAddToWishList(product)
        pushGoAnalyticsProvider.apply {
            beacon().apply {
                // A missing id is sent as -1.
                put(id ?: -1, "app_product_liked_id")
                put(product.sku, "app_product_liked_sku")
                send()
            }
        }
        // Facebook and internal logging run concurrently as children, so their failures go to the
        // handler.
        launch {
            facebookAppEventsAnalyticsProvider.logFacebookAppEvent(product)
        }
        launch {
            internalAnalyticsProvider.logAddToWishList(
                product,
            )
        }
    }
}
