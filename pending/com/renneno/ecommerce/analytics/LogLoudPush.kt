package com.renneno.ecommerce.analytics

import push.LoudPushData
import timber.log.Timber

/**
 * A null push still sends the event, with a null page name.
 */
internal suspend fun AnalyticsEventSink.logLoudPush(pushData: LoudPushData?) {
    val data = baseEventData().copy(
        user = "User",
        events = "loud_push_response",
        eventCustomLabel = "push",
        pageName = pushData?.sendoutName,
    )
    runCatching { sendEvent(data) }.onFailure { Timber.e(it) }
}
