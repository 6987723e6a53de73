/*
 * Logs a category menu click, passing a null subcategory on as an empty string.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logCategoryMenuClickEvent(
    categoryName: String,
    subcategoryName: String?,
) = log {
    firebaseHuaweiAnalyticsProvider.logCategoryMenuClickEvent(
        categoryName = categoryName,
        subcategoryName = subcategoryName ?: "",
    )
}
