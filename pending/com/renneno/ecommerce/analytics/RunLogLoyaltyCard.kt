package com.renneno.ecommerce.analytics

internal suspend fun Analytics.runLogLoyaltyCard(isQuickBuy: Boolean) {
    pushGoAnalyticsProvider.client().apply {
        // The LL_Card attribute holds the isQuickBuy value and is sent at once.
        setAttribute(isQuickBuy, "LL_Card")
        sendData()
    }
}
