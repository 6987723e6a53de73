/*
 * Sends one product-view event to each of four analytics providers in turn, with each provider
 * getting its own field names and price choice from the same sku, id and price. The Facebook call
 * asserts that a regular price exists, so a product without one throws before the beacon and
 * AppsFlyer events run.
 */
package com.renneno.ecommerce.analytics

import androidx.core.os.bundleOf
import com.renneno.ecommerce.data.api.models.Product
import app.push.FirebaseTracker

internal suspend fun Analytics.logProductView(
    product: Product,
) {
    val sku = product.sku
    val productId = product.id
    val price = product.price
    firebaseHuaweiAnalyticsProvider.apply {
        val productBundle = FirebaseTracker.createProductBundle(
            product = product,
            position = null,
        )
        // When the tracker cannot build a product bundle, the Firebase event is skipped but the
        // other providers still log.
        if (productBundle != null)
            // For example, a regular price of 100 and a minimal price of 80 give a value of 80.0,
            // and with no minimal price the value is 100.0.
            firebaseAnalytics().logEvent(
                "view_item",
                bundleOf(
                    "items" to arrayOf(
                        productBundle,
                    ),
                    // lower of regular and minimal price; a missing minimal price falls back to the regular one
                    "value" to minOf(
                        price?.regularPrice?.amount?.value ?: 0f,
                        price?.minimalPrice?.amount?.value ?: price?.regularPrice?.amount?.value ?: 0f,
                    ).toDouble(),
                    "currency" to (price?.regularPrice?.amount?.currency ?: ""),
                    "mask_code" to maskCode,
                ),
            )
    }
    // The size is taken only from the first variant's attribute coded "size", and is null when
    // there are no variants or no such attribute.
    val sizes = product.variants?.getOrNull(0)?.attributes?.firstOrNull { it.code == "size" }?.label
    facebookAppEventsAnalyticsProvider.logEvent(
        eventName = "fb_mobile_content_view",
        valueToSum = price?.regularPrice?.amount?.value!!,
        "fb_content_id" to "['$productId']",
        "fb_content_type" to "product",
        "fb_currency" to price.regularPrice?.amount?.currency,
    )

    pushGoAnalyticsProvider.beacon().run {
        put(productId.toString(), "app_product_id")
        put(sku, "app_product_sku")
        put(product.name ?: "", "app_product_name")
        put(sizes ?: "", "app_product_size")
        put(product.colors?.firstOrNull()?.label ?: "", "app_product_color")
        // The beacon reports the minimal price rather than the regular price used for Facebook,
        // and falls back to 0.
        put(price?.minimalPrice?.amount?.value ?: 0, "app_product_price")
        put(false, "app_visited_category")
        send()
    }
    appsFlyerAnalyticsProvider.apply {
        // The AppsFlyer event goes out only after the user has accepted the agreement.
        if (isAgreementAccepted) {
            appsFlyerLib.logEvent(
                context,
                "af_content_view",
                mapOf(
                    "af_content" to sku,
                    "af_content_id" to productId,
                    "af_content_type" to product.recommendedCategory?.name,
                    "af_price" to price?.minimalPrice?.amount?.value,
                    "af_currency" to price?.minimalPrice?.amount?.currency,
                ),
            )
        }
    }
}
