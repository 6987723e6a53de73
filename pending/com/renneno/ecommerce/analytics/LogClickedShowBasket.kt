package com.renneno.ecommerce.analytics

suspend fun Analytics.logClickedShowBasket() = log {
    val events = pushGoAnalyticsProvider.buildEvents()
    events.setParam(true, "app_clicked_show_basket")
    // This clears the visited-category flag that logCategoryView sets to true.
    events.setParam(false, "app_visited_category")
    events.send()
}
