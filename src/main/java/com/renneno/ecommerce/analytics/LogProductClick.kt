package com.renneno.ecommerce.analytics

import androidx.core.os.bundleOf
import app.push.FirebaseTracker
import com.renneno.ecommerce.data.api.models.Product

/** A product chosen from a list (the wishlist): Firebase's "select_item" with the product's item bundle. */
fun Analytics.logProductClick(product: Product) {
    val productBundle = FirebaseTracker.createProductBundle(product = product, position = null) ?: return
    firebaseHuaweiAnalyticsProvider.firebaseAnalytics().logEvent("select_item", bundleOf("items" to arrayOf(productBundle)))
}
