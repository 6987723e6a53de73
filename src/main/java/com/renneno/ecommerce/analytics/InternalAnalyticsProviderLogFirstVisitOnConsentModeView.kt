package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import java.util.Locale
import timber.log.Timber

/**
 * Logs a pageview event whose value marks the consent screen being shown, with the screen type as
 * its source.
 */
internal suspend fun InternalAnalyticsProvider.logFirstVisitOnConsentModeView(type: CookieScreenType?) {
    val eventData = createBaseEventData().copy(
        type = "analytics_consent_screen_displayed",
        category = "User",
        action = "pageview",
        source = type?.name?.lowercase(Locale.ROOT),
    )
    // Failures are handed to vg.c_2.a.c and never reach the caller.
    runCatching {
        logEvent(eventData = eventData)
    }.onFailure { Timber.e(it) }
}
