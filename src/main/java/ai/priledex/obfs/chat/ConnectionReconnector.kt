/*
 * Picks the foreground or background log call from the lifecycle flag.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession

internal suspend fun ChatSession.logLifecycleEvent(
    isForeground: Boolean,
) {
    if (isForeground) {
        logForegroundEvent()
    } else {
        logBackgroundEvent()
    }
}
