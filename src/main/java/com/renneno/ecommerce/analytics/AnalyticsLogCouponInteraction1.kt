/*
 * Logs a coupon_interaction event to Firebase Analytics with the interaction type's value, the tab
 * name and the provider's mask code.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

internal suspend fun Analytics.logCouponInteractionEvent(
    interactionType: CouponInteractionType,
    tabName: String,
    couponCode: String?,
    couponPosition: Int?,
) {
    val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
    val bundle = Bundle()
    bundle.putString("interaction_type", interactionType.value)
    bundle.putString("tab_name", tabName)
    // A null code or position leaves its key out rather than writing null; the position is stored
    // as a Long.
    couponCode?.let { bundle.putString("coupon_code", it) }
    couponPosition?.let { bundle.putLong("coupon_position", it.toLong()) }
    bundle.putString("mask_code", firebaseHuaweiAnalyticsProvider.maskCode)
    analytics.logEvent("coupon_interaction", bundle)
}
