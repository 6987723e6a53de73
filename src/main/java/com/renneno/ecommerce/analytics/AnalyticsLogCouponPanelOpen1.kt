/*
 * Logs a coupon_panel_open event to Firebase Analytics with the coupon count as a Long and the
 * provider's mask code; the source screen is always checkout_summary.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

internal suspend fun Analytics.logCouponPanelOpenEvent(
    availableCouponsCount: Int,
) {
    val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
    val bundle = Bundle()
    bundle.putLong("available_coupons_count", availableCouponsCount.toLong())
    bundle.putString("source_screen", "checkout_summary")
    bundle.putString("mask_code", firebaseHuaweiAnalyticsProvider.maskCode)
    analytics.logEvent("coupon_panel_open", bundle)
}
