/*
 * Handles one (previous, new) connection-state pair: it stores the new state, then acts only when
 * Connected is entered or left. On entering, it logs, resets disconnectedSince and, in the
 * foreground, goes online unless keepOffline is set and starts any pending resync. On leaving in
 * the foreground, it marks a resync pending, publishes an error and goes offline. The caller's
 * connectionLost ref carries state between calls, so the restored notice is published only after a
 * foreground loss and only while in the foreground.
 */
package ai.priledex.obfs.chat

import ai.priledex.obfs.notification.GlobalNotification
import app.chat.ChatSession
import connection.Connected
import connection.ConnectionState
import connection.Disconnected
import kotlin.jvm.internal.Ref
import tasks.launchSafely

internal suspend fun ChatSession.onConnectionStateChanged(
    connectionLost: Ref.BooleanRef,
    states: Pair<ConnectionState, ConnectionState>,
) {
    val previousState = states.first
    val newState = states.second
    connectionState = newState
    val wasConnected = previousState is Connected
    val nowConnected = newState is Connected
    // Connected to Connected, or one non-Connected state to another, matches neither branch and
    // only updates connectionState.
    if (!wasConnected && nowConnected) {
        launchSafely(
            scope = messageScope,
            onError = { throwable ->
                onConnectedLogFailed(throwable)
            },
        ) {
            logConnected()
        }
        disconnectedSince = 0L
        // A null foreground value counts as background.
        val isForeground = isInForeground.value == true
        if (isForeground) {
            if (!keepOffline) {
                isOnline.value = true
            }
            if (needsResync) {
                needsResync = false
                // 30 days from now
                val deadline = System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000
                // Cancelling the old job first leaves only the new sync stored in syncJob.
                syncJob?.cancel()
                syncJob = launchSafely(
                    scope = messageScope,
                    onError = { throwable ->
                        onSyncFailed(throwable)
                    },
                ) {
                    runSync(deadline)
                }
            }
        }
        if (connectionLost.element) {
            connectionLost.element = false
            if (isForeground) {
                notificationPublisher.publish(GlobalNotification.CHAT_CONNECTION_RESTORED)
            }
        }
    } else if (wasConnected && !nowConnected) {
        // reason stays null when the new state is not a Disconnected.
        val reason = (newState as? Disconnected)?.reason
        launchSafely(
            scope = messageScope,
            onError = { throwable ->
                onDisconnectedLogFailed(throwable)
            },
        ) {
            logDisconnected(reason)
        }
        if (isInForeground.value == true) {
            needsResync = true
            notificationPublisher.publish(GlobalNotification.CHAT_CONNECTION_ERROR)
            connectionLost.element = true
            needsResync = true
            isOnline.value = false
        }
    }
}
