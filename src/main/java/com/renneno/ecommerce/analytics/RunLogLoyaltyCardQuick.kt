/*
 * Logs a single Firebase "loyalty_card_quick" event with the card code, points, level and mask
 * code.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

internal suspend fun Analytics.runLogLoyaltyCardQuick(
    loyaltyCard: LoyaltyCard,
    loyaltyLevel: LoyaltyLevel?,
    loyaltyPoints: Int?,
) {
    val huawei = firebaseHuaweiAnalyticsProvider
    huawei.firebaseAnalytics().apply {
        val params = Bundle()
        params.putString("loyalty_cart_number", loyaltyCard.cardCode)
        // A null points value becomes 0 and a null level becomes an empty string, so all four keys
        // are always set, and the level name is uppercased.
        params.putLong("loyalty_points", loyaltyPoints?.toLong() ?: 0L)
        params.putString("user_loyalty_level", (loyaltyLevel?.name ?: "").uppercase())
        params.putString("mask_code", huawei.maskCode)
        logEvent("loyalty_card_quick", params)
    }
}
