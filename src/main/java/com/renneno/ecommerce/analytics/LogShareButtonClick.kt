/*
 * Logs a Firebase share event for a product, with the content type fixed to product.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product
import com.google.firebase.analytics.FirebaseAnalytics

suspend fun Analytics.logShareButtonClick(product: Product?) {
    firebaseHuaweiAnalyticsProvider.logEvent(FirebaseAnalytics.Event.SHARE) {
        putString(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            "product",
        )
        // A null product, or one with no SKU, still logs the event with an empty item id.
        putString(
            FirebaseAnalytics.Param.ITEM_ID,
            (product?.sku ?: ""),
        )
        putString("mask_code", firebaseHuaweiAnalyticsProvider.maskCode)
    }
}
