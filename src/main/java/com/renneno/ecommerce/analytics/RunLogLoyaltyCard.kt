/*
 * Sends one beacon that records isQuickBuy under the LL_Card key.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.runLogLoyaltyCard(isQuickBuy: Boolean) {
    pushGoAnalyticsProvider.beacon().apply {
        put(isQuickBuy, "LL_Card")
        send()
    }
}
