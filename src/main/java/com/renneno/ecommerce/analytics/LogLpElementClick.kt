/*
 * Logs an lp_element_click event through Firebase Analytics, with a Bundle holding the given
 * container box type and the provider's current mask code.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle

suspend fun Analytics.logLpElementClickEvent(type: String) {
    firebaseHuaweiAnalyticsProvider.firebaseAnalytics().logEvent(
        "lp_element_click",
        Bundle().apply {
            putString("container_box_type", type)
            putString(
                "mask_code",
                firebaseHuaweiAnalyticsProvider.maskCode
            )
        }
    )
}
