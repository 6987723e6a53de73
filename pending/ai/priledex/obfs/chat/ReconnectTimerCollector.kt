/*
 * Launches syncConcurrently for an update event's timestamp in messageScope, passing no onError
 * handler.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import tasks.launchSafely

internal suspend fun ChatSession.onUpdateEvent(
    timestamp: Long,
) {
    launchSafely(
        scope = messageScope,
    ) {
        syncConcurrently(timestamp)
    }
}
