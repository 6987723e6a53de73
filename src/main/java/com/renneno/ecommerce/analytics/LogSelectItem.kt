/*
 * Logs a Firebase select_item event for one product, with the list name normalized for both list
 * name and list id.
 */
package com.renneno.ecommerce.analytics

import app.push.FirebaseTracker

import com.renneno.ecommerce.data.api.models.Product
import com.google.firebase.analytics.FirebaseAnalytics

suspend fun Analytics.logSelectItem(product: Product, itemListName: String?) {
    // Nothing is logged when no bundle can be built for the product.
    FirebaseTracker.createProductBundle(product, null)?.let { item ->
        firebaseHuaweiAnalyticsProvider.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                arrayOf(item),
            )

            putString(
                FirebaseAnalytics.Param.ITEM_LIST_NAME,
                itemListName?.lowercase()?.replace(" ", "-").orEmpty(),
            )

            // For example, "New In/Sale" gives the name "new-in/sale" and the id "new-in_sale"; a
            // null list name gives empty strings.
            putString(
                FirebaseAnalytics.Param.ITEM_LIST_ID,
                itemListName?.lowercase()?.replace(" ", "-").orEmpty().replace("/", "_"),
            )

            putString("mask_code", firebaseHuaweiAnalyticsProvider.maskCode)
        }
    }
}
