/*
 * Passes the chosen and removed product categories to pushGoAnalyticsProvider.mapTags under the
 * app_user_favourite_product_categories tag.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logFavouriteCategoriesEvent(
    categories: List<String>,
    removedCategories: List<String?>,
) {
    pushGoAnalyticsProvider.mapTags(categories, "app_user_favourite_product_categories", removedCategories)
}
