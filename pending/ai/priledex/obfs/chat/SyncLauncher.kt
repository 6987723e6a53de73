/*
 * Wraps runParallelSync in coroutineScope, so it returns only after both polls end.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import kotlinx.coroutines.coroutineScope

internal suspend fun ChatSession.syncConcurrently(
    timestamp: Long,
) {
    coroutineScope {
        runParallelSync(this, timestamp)
    }
}
