/*
 * Sends a beacon for a basket click and sets app_visited_category to false, the flag that
 * logCategoryView sets to true.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.logClickedShowBasket() = log {
    val events = pushGoAnalyticsProvider.beacon()
    events.put(true, "app_clicked_show_basket")
    events.put(false, "app_visited_category")
    events.send()
}
