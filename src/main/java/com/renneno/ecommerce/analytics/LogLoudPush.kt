/*
 * Records a response to a loud push, tagged with the push's sendout name.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as AnalyticsEventSink

import push.LoudPushData
import timber.log.Timber

internal suspend fun AnalyticsEventSink.logLoudPush(pushData: LoudPushData?) {
    val data = createBaseEventData().copy(
        category = "User",
        type = "loud_push_response",
        action = "push",
        objectName = pushData?.sendoutName,
    )
    runCatching { logEvent(data) }.onFailure { Timber.e(it) }
}
