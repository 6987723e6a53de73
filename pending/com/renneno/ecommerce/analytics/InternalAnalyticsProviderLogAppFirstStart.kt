package com.renneno.ecommerce.analytics

import timber.log.Timber

/**
 * The callback runs only after the event was sent; on failure it is skipped, so the caller can try
 * again.
 */
internal suspend fun InternalAnalyticsProvider.onInstallReferrerSetupFinished(
    params: Map<String, String>,
    callback: () -> Unit
) {
    // skuId carries utm_source here; it is null when the referrer params lack that key.
    val data = analyticsEventData().copy(
        skuId = params["utm_source"],
        eventName = "app_first_start",
        eventCategory = "app_start",
        userType = "User",
    )
    runCatching { sendEvent(data) }
        .onSuccess { callback() }
        .onFailure(Timber::e)
}
