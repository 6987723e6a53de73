/*
 * Sets the PushGo liked-products attribute true only when the wish list is non-empty.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.logWishListUpdate(wishListSize: Int) {
    pushGoAnalyticsProvider.setAttributeAndLog(
        "app_has_products_liked" to (wishListSize > 0)
    )
}
