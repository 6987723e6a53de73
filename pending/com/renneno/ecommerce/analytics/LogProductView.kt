package com.renneno.ecommerce.analytics

import androidx.core.os.bundleOf
import com.renneno.ecommerce.data.api.models.Product
import app.push.FirebaseTracker
import app.ui.pagecontainer.ContainerUtils

/**
 * Sends one product-view event to each provider in turn: Firebase/Huawei, Facebook, PushGo, then
 * AppsFlyer. The Facebook step throws for a product with no regular price amount, which stops the
 * steps after it.
 */
internal suspend fun Analytics.logProductView(
    product: Product,
) {
    val sku = product.sku
    val productId = product.id
    val price = product.price
    firebaseHuaweiAnalyticsProvider.apply {
        val productBundle = FirebaseTracker.productBundle(
            product = product,
            list = null,
        )
        // No Firebase event is sent when no item bundle can be built, but the other providers
        // still run.
        if (productBundle != null)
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
                    "mask_code" to ContainerUtils.requireValue(
                        tracker = this,
                        key = "mask_code",
                        valueName = "key",
                        keyName = "value",
                    ),
                ),
            )
    }
    // This is the label of the "size" attribute on the first variant only. It is null when there
    // are no variants or no such attribute, and is then sent to PushGo as "".
    val sizes = product.variants?.getOrNull(0)?.attributes?.firstOrNull { it.code == "size" }?.label
    facebookAppEventsAnalyticsProvider.logEvent(
        eventName = "fb_mobile_content_view",
        valueToSum = price?.regularPrice?.amount?.value!!,
        "fb_content_id" to "['$productId']",
        "fb_content_type" to "product",
        "fb_currency" to price.regularPrice?.amount?.currency,
    )

    pushGoAnalyticsProvider.buildBaseParams().run {
        putParam(productId.toString(), "app_product_id")
        putParam(sku, "app_product_sku")
        putParam(product.name ?: "", "app_product_name")
        putParam(sizes ?: "", "app_product_size")
        putParam(product.colors?.firstOrNull()?.label ?: "", "app_product_color")
        // PushGo gets the minimal price, not the regular one used by Facebook, and 0 when it is
        // absent.
        putParam(price?.minimalPrice?.amount?.value ?: 0, "app_product_price")
        putParam(false, "app_visited_category")
        send()
    }
    appsFlyerAnalyticsProvider.apply {
        // AppsFlyer is the only provider here that is gated on consent.
        if (consent.isGranted()) {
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
