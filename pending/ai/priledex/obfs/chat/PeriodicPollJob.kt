/*
 * Runs the periodic poll use case, paired with the delayed poll.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession

internal suspend fun ChatSession.runPeriodicPoll(
    timestamp: Long,
) {
    periodicPollUseCase.execute(timestamp)
}
