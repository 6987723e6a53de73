/*
 * Passes a coupon apply attempt unchanged to the Firebase/Huawei provider inside log, including
 * its optional position, its result and the time taken in milliseconds.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logCouponApply(
    couponCode: String,
    couponSource: CouponSource,
    couponPosition: Int?,
    result: CouponApplyResult,
    timeToApplyMs: Long,
) = log {
    firebaseHuaweiAnalyticsProvider.logCouponApply(
        couponCode = couponCode,
        couponSource = couponSource,
        couponPosition = couponPosition,
        result = result,
        timeToApplyMs = timeToApplyMs,
    )
}
