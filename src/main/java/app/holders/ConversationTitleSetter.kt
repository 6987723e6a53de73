/*
 * Builds a ConversationTokenLambda from the repository, the current session's conversation id and
 * fcmToken, then invokes it on the repository's dispatcher, suspending until it finishes.
 */
package app.holders

import ai.priledex.conversation.ConversationTokenLambda
import app.network.apollo.SessionManager
import kotlinx.coroutines.withContext
import app.injection2.MessageRepository

class ConversationTitleSetter(
    val sessionDataProvider: SessionManager,
    val conversationRepository: MessageRepository,
) {
    suspend fun renameConversation(fcmToken: String) {
        // The session is read on the caller's context, before the dispatcher switch.
        val conversationId = sessionDataProvider.getSession().conversationId
        // Runs on the repository's own dispatcher
        withContext(
            conversationRepository.dispatchersProvider.dispatcher,
            { ConversationTokenLambda(conversationRepository, conversationId, fcmToken)() },
        )
    }
}
