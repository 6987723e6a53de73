package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product

/**
 * Every list view goes to Firebase/Huawei; only source 1 also reaches AppsFlyer, with a null
 * subject sent as empty.
 */
suspend fun Analytics.logViewItemListEvent(
    items: List<Product>,
    listName: String?,
    source: Int,
    subject: String?,
) {
    firebaseHuaweiAnalyticsProvider.logViewItemListEvent(items, listName)
    // Only list views of type 1 are also reported to AppsFlyer
    if (source == 1) {
        appsFlyerAnalyticsProvider.logListViewEvent(items, subject ?: "")
    }
}
