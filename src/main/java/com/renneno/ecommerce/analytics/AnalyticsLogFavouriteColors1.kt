/*
 * Works like the categories variant, but maps favourite colours under
 * app_user_favourite_product_colors.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logFavouriteColorsEvent(
    colors: List<String>,
    removedColors: List<String?>,
) {
    pushGoAnalyticsProvider.mapTags(colors, "app_user_favourite_product_colors", removedColors)
}
