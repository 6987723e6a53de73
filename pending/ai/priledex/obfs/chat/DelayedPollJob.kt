/*
 * Runs the delayed poll use case, which is one of runParallelSync's two jobs.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession

internal suspend fun ChatSession.runDelayedPoll(
    timestamp: Long,
) {
    delayedPollUseCase.execute(timestamp)
}
