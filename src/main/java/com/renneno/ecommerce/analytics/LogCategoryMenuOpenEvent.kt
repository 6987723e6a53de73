/*
 * Logs that the category menu was opened, with no parameters, inside log.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logCategoryMenuOpenEvent() = log {
    firebaseHuaweiAnalyticsProvider.logCategoryMenuOpenEvent()
}
