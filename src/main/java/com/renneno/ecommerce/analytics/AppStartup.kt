/*
 * Records app-open data on every start, then logs a first-start event on first launch only. The
 * first-launch flag is cleared only after that event is created.
 */
package com.renneno.ecommerce.analytics

import java.time.LocalDateTime

internal suspend fun Analytics.logAppStartup() {
    val localCache = preferencesRepository
    pushGoAnalyticsProvider.apply {
        beacon().apply {
            put("2.91.1174", "app_version")
            put(LocalDateTime.now().hour, "app_open_hour")
            // The stored time from the previous open is sent here, before saveLastOpenAppTime
            // below replaces it.
            put(preferencesRepository.lastOpenAppTime, "app_last_open")
            put(false, "app_success_page")
            put(false, "app_payment_success")

            val sex = internalAnalyticsProvider.userPreferencesRepository.getUserDataPreferences().kind?.name
            put(sex, "app_sex")
            // The user counts as logged in when the stored auth token is not blank.
            put(preferencesRepository.getAuthToken().isNotBlank(), "app_logged_in")
            send()
        }
        preferencesRepository.saveLastOpenAppTime()
    }
    if (!localCache.isFirstLaunch()) { return }

    // Install-referrer data is fetched only on first launch, and its utm_source becomes the event
    // source.
    val params = installReferrerManager.getInstallReferrerData()

    val eventCreated = internalAnalyticsProvider.logEvent(
        internalAnalyticsProvider.createBaseEventData().copy(
            category = "User",
            nextStepType = "app_first_start",
            medium = "app_start",
            source = params["utm_source"]
        ),
    )

    // If the event is not created, the flag stays set, so the next startup tries again.
    if (!eventCreated) return

    localCache.saveFirstLaunchFalse()
}
