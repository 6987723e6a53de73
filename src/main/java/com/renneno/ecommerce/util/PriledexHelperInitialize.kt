/*
 * Initialises the SDK and applies its configuration, and marks the helper initialized only if both
 * calls succeed. It then fetches the Firebase push token and uses it to turn notifications on or
 * off. The two steps fail independently, so a setup error is logged and the token step still runs.
 */
package com.renneno.ecommerce.util

import ai.priledex.PriledexSdk
import config.ConfigFactory
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import tasks.awaitResult

internal suspend fun PriledexHelper.initializePriledex() {
    try {
        PriledexSdk.initialize(application)
        PriledexSdk.setConfiguration(
            ConfigFactory.create(appInfo),
        )
        initialized = true
    } catch (e: Exception) {
        Timber.e(e, "Error during Priledex initialization")
    }
    try {
        val token = awaitResult(FirebaseMessaging.getInstance().token)
        // A blank token returns early, which leaves notifications neither enabled nor disabled.
        if (token.isBlank()) return
        PriledexSdk.enableNotifications(token)
    } catch (e: Exception) {
        // ensureActive rethrows only if this coroutine was cancelled. A cancellation coming from
        // the token task alone falls through and disables notifications.
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        PriledexSdk.disableNotifications()
        Timber.e(e, "Failed to get push token for Priledex")
    }
}
