package com.renneno.ecommerce.analytics

import timber.log.Timber
import kotlinx.coroutines.coroutineScope
import push.LoudPushData

suspend fun Analytics.onMessageReceived(message: Map<String, String>) {
    val jallaVoMessage = jallaVoHelper.jallaVo.isJallaVoMessage(message)
    val appsFlyerMessage = appsFlyerAnalyticsProvider.isAppsFlyerMessage(message)

    // Order matters: AppsFlyer messages are checked first, so one also matching JallaVo is only
    // logged locally, never counted as a push. Other non-JallaVo messages count as silent
    // pushes; the last branch is always reached otherwise.
    when {
        appsFlyerMessage -> {
            Timber.i("AppsFlyer uninstall notification received")
        }
        !jallaVoMessage -> {
            coroutineScope { LogSilentPushCoroutine(internalAnalyticsProvider)(this) }
        }
        jallaVoMessage -> {
            val data = jallaVoHelper.parseNotification(message)
            // A message that fails to parse still logs a push, with a null name.
            val notificationName = data?.title
            internalAnalyticsProvider.logLoudPush(LoudPushData(notificationName))
        }
    }
}
