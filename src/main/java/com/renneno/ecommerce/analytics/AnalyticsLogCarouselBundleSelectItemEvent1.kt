/*
 * Logs a select_item event for a product chosen from a lookbook carousel, using one label built
 * from the carousel source and the parent SKU as both the list name and the list id.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import com.renneno.ecommerce.data.api.models.Product
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

internal fun Analytics.logCarouselBundleSelectItemEvent(
    parentSku: String,
    product: Product,
    carouselSource: LookbookCarouselSource,
) {
    val provider = firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider
    // mapNotNull drops a null product bundle, which leaves the items array empty.
    val items = listOf(product).mapNotNull {
        FirebaseAnalyticsProvider.createProductBundle(it, null)
    }.toTypedArray()

    // Prefix follows the declaration order of LookbookCarouselSource
    val indexPrefix = when (carouselSource.ordinal) {
        0 -> "look"
        1 -> "look-I"
        else -> throw NoWhenBranchMatchedException()
    }
    // For example, parentSku ABC from the ordinal-1 source gives "[look-I]ABC".
    val cartId = "[$indexPrefix]$parentSku"

    val analytics = provider.firebaseAnalytics()
    val params = Bundle().apply {
        putString("item_list_name", cartId)
        putString("item_list_id", cartId)
        putString("mask_code", provider.maskCode)
        putParcelableArray("items", items)
    }
    analytics.logEvent("select_item", params)
}
