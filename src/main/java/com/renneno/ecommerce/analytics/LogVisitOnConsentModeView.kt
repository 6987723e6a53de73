/*
 * Logs a consent-mode screen visit to Firebase/Huawei without the type, then internally with the
 * nullable type.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType

suspend fun Analytics.logVisitOnConsentModeView(
    type: CookieScreenType?,
) {
    firebaseHuaweiAnalyticsProvider.logVisitOnConsentModeViewEvent()
    internalAnalyticsProvider.logFirstVisitOnConsentModeView(type)
}
