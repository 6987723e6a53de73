/*
 * Pushes both initial consent flags to the Firebase tracker first, then has the internal provider
 * log them with the cookie screen type.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import app.push.FirebaseTracker

internal suspend fun Analytics.logScreenInitialConsents(
    initialAnalyticsConsent: Boolean,
    initialMarketingConsent: Boolean,
    type: CookieScreenType?,
) {
    (firebaseHuaweiAnalyticsProvider as FirebaseTracker).setConsentStatus(
        initialAnalyticsConsent, initialMarketingConsent
    )
    // The screen type may be null and is passed through unchanged.
    internalAnalyticsProvider.logConsentStatus(
        type, initialAnalyticsConsent, initialMarketingConsent
    )
}
