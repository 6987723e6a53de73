/*
 * Sends an AppsFlyer search event with the query, the currency and the listed product ids joined
 * into one comma-separated string, skipping products without an id.
 */
package com.renneno.ecommerce.analytics

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.renneno.ecommerce.data.api.models.Product

suspend fun Analytics.logSearchViewItemListEvent(
    searchQuery: String,
    products: List<Product>,
) {
    appsFlyerAnalyticsProvider.logEvent {
        appsFlyerLib.logEvent(context, AFInAppEventType.SEARCH, mapOf(
            AFInAppEventParameterName.SEARCH_STRING to searchQuery,
            AFInAppEventParameterName.CONTENT_LIST to products.mapNotNull { it.id }.joinToString(),
            AFInAppEventParameterName.CURRENCY to currency(),
        ))
    }
}
