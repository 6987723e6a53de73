/*
 * Runs the periodic and delayed polls concurrently in the given scope and returns when both
 * finish; awaitAll throws on the first failure.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun ChatSession.runParallelSync(
    scope: CoroutineScope,
    timestamp: Long,
) {
    awaitAll(
        scope.async {
            runPeriodicPoll(timestamp)
        },
        scope.async {
            runDelayedPoll(timestamp)
        },
    )
}
