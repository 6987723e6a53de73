/*
 * Logs the app_first_start event once install-referrer setup has finished, putting the utm_source
 * parameter in sku (null if the key is absent).
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.onInstallReferrerSetupFinished(
    params: Map<String, String>,
    callback: () -> Unit
) {
    val data = createBaseEventData().copy(
        sku = params["utm_source"],
        action = "app_first_start",
        type = "app_start",
        category = "User",
    )
    // callback runs only when logEvent returns true. A false result or an exception skips it.
    runCatching { logEvent(data) }
        .onSuccess { created -> if (created) callback() }
        .onFailure(Timber::e)
}
