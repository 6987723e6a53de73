/*
 * Forwards the analytics and marketing consent choices by name to the Firebase/Huawei provider.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.setConsentsAndLog(
    analytics: Boolean,
    marketing: Boolean,
) {
    firebaseHuaweiAnalyticsProvider.setConsentsAndLog(
        analytics = analytics,
        marketing = marketing,
    )
}
