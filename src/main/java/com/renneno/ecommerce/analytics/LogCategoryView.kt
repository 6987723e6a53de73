/*
 * Sends one pushGoAnalyticsProvider beacon for a category visit and sets app_visited_category to
 * true.
 */
package com.renneno.ecommerce.analytics

import java.net.URLEncoder

suspend fun Analytics.logCategoryView(
    categoryName: String?,
    categoryId: Int?,
    query: String?,
) = log {
    // The category id wins over the query, and with neither the link is empty.
    val queryLink = when {
        categoryId != null -> "categoryId=$categoryId"
        query != null -> query
        else -> ""
    }
    val events = pushGoAnalyticsProvider.beacon()
    events.put(categoryName ?: "", "app_category")
    events.put(true, "app_visited_category")
    // URLEncoder turns spaces into +, so they are rewritten as %20; "red shoes" becomes
    // red%20shoes.
    events.put(URLEncoder.encode(queryLink, "UTF-8").replace("+", "%20"), "app_category_query_link")
    if (categoryId != null) {
        events.put(categoryId, "app_category_id")
    }
    events.send()
}
