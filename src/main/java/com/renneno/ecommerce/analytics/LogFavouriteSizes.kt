/*
 * Passes the selected and not-selected favourite sizes to the push provider's tag mapping under
 * one tag key.
 */
package com.renneno.ecommerce.analytics

class LogFavouriteSizes(
    private val analytics: Analytics,
    private val selectedSizes: List<String>,
    private val notSelectedSizes: List<String?>
) {
    suspend operator fun invoke() {
        with(analytics) {
            pushGoAnalyticsProvider.mapTags(
                selectedSizes, "app_user_favourite_product_sizes", notSelectedSizes
            )
        }
    }
}
