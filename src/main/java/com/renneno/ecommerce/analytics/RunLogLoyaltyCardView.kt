/*
 * Logs one Firebase "loyalty_card_view" event that stores the caller's source under click_card,
 * next to the mask code.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

internal suspend fun Analytics.runLogLoyaltyCardView(source: String) {
    val huawei = firebaseHuaweiAnalyticsProvider
    huawei.firebaseAnalytics().apply {
        val params = Bundle()
        params.putString("click_card", source)
        params.putString("mask_code", huawei.maskCode)
        logEvent("loyalty_card_view", params)
    }
}
