/*
 * Sends one add-to-cart action to several analytics backends from a coroutine that the caller does
 * not wait for. Inside that coroutine, the Firebase event, the beacon and the AppsFlyer call run
 * in order. The Facebook and internal logging then start as child coroutines that run alongside
 * each other. All of these failures go to the given exception handler.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.google.firebase.analytics.logEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.push.FirebaseTracker

@Suppress("NAME_SHADOWING")
internal suspend fun Analytics.logAddToCart(
    exceptionHandler: CoroutineExceptionHandler,
    product: Product,
    screenName: AnalyticsScreenName,
    variant: ProductVariant?,
    quarticonFrameType: QuarticonFrameType?,
) {
    // The scope is built only from the handler, so this function returns as soon as the coroutine
    // is launched and never waits for any provider.
    CoroutineScope(exceptionHandler).launch {
        val sku = product.sku
        (firebaseHuaweiAnalyticsProvider as FirebaseTracker).apply {
            // When the bundle is null the Firebase event is skipped, but the beacon, AppsFlyer,
            // Facebook and internal logging still run.
            FirebaseTracker.createProductBundle(product)?.let {
                firebaseAnalytics().logEvent("add_to_cart") {
                    param("items", arrayOf(it))
                    // A missing regular price falls back to the final price, and counts as 0 only
                    // when both are missing.
                    val regularPrice = product.price?.regularPrice?.amount?.value ?: product.price?.minimalPrice?.amount?.value ?: 0f
                    // Example: regular 20 and minimal 15 gives value 15. A missing regular price
                    // with minimal 12 gives regular 12 and final 12, so the value is 12.
                    val finalPrice = product.price?.minimalPrice?.amount?.value ?: regularPrice
                    // The lower of the final and the regular price
                    param("value", (if (finalPrice < regularPrice) finalPrice else regularPrice).toDouble())
                    param("currency", product.price?.regularPrice?.amount?.currency ?: "")
                    param("mask_code", maskCode)
                    param("screen_name", screenName.analyticsName)
                }
            }
        }
        pushGoAnalyticsProvider.apply {
            beacon().apply {
                // The beacon takes the value first and the key second, and marks this as a basket
                // click rather than a category visit.
                put(true, "app_clicked_add_to_basket")
                put(false, "app_visited_category")
                put(sku, "app_product_sku")
                send()
            }
        }
        appsFlyerAnalyticsProvider.logAppsFlyerAddToCart(product)
        // Child launches let the Facebook and internal calls run concurrently, and a failure in
        // either one reaches the same handler.
        launch {
            logAddToCartFacebook(product)
        }
        launch {
            // Both branches pass the variant when present and null otherwise.
            variant?.let { logAddToCartInternal(product, it, quarticonFrameType) }
                ?: logAddToCartInternal(product, null, quarticonFrameType)
        }
    }
}
