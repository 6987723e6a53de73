/*
 * Passes a new push messaging token to the AppsFlyer provider only.
 */
package com.renneno.ecommerce.analytics

suspend fun Analytics.onNewPushToken(token: String) {
    appsFlyerAnalyticsProvider.setFirebaseMessagingToken(token)
}
