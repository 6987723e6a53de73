/*
 * Starts lifecycle logging in messageScope, and any failure is handed to onLifecycleLogFailed,
 * which debug-logs it.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import tasks.launchSafely

internal suspend fun ChatSession.onForegroundChanged(
    isForeground: Boolean,
) {
    launchSafely(
        scope = messageScope,
        onError = { throwable ->
            onLifecycleLogFailed(throwable)
        },
    ) {
        logLifecycleEvent(isForeground)
    }
}
