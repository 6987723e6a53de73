/*
 * Logs a view of the named category menu through the Firebase/Huawei provider.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logCategoryMenuViewEvent(
    categoryName: String,
) = log {
    firebaseHuaweiAnalyticsProvider.logCategoryMenuViewEvent(
        categoryName = categoryName,
    )
}
