/*
 * Logs a newsletter confirmation: the anonymous event when the stored auth token is blank or
 * whitespace, otherwise the logged-in event.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.logConfirmSubscribeNewsletter() = log {
    if (firebaseHuaweiAnalyticsProvider.appPreferences.getAuthToken()
            .isBlank()
    ) {
        firebaseHuaweiAnalyticsProvider.logNlConfirmedAnonymousEvent()
    } else {
        firebaseHuaweiAnalyticsProvider.logNlConfirmedLoggedEvent()
    }
}
