/*
 * Syncs messages for the current session: reads the conversation and user ids, then runs
 * MessageSyncLambda on the repository's dispatcher with the given timeout.
 */
package ai.priledex.obfs.coroutines

import ai.priledex.conversation.MessageSyncLambda
import app.holders.ChatDependencies
import kotlinx.coroutines.withContext

internal class FetchLambda(
    private val source: ChatDependencies,
    private val timeoutMillis: Long,
) {
    suspend operator fun invoke(): Any? {
        // The session is read on the caller's context, before the dispatcher switch.
        val session = source.sessionDataProvider.getSession()
        val repository = source.conversationRepository
        val conversationId = session.conversationId
        val userId = session.userId
        // withContext suspends until the sync finishes and hands back its value as this call's
        // result.
        return withContext(repository.dispatchersProvider.dispatcher) {
            MessageSyncLambda(
                repository,
                conversationId,
                timeoutMillis,
                userId,
            ).invoke()
        }
    }
}
