/*
 * Loads the current session's conversation by building a ConversationLoadLambda from the
 * repository and the session's conversation id, then invoking it on the repository's dispatcher.
 */
package app.holders

import ai.priledex.conversation.ConversationLoadLambda
import app.network.apollo.SessionManager
import kotlinx.coroutines.withContext
import app.injection2.MessageRepository

class ConversationFetcher(
    val sessionDataProvider: SessionManager,
    val conversationRepository: MessageRepository,
) {
    suspend fun fetchConversation() {
        // The session is read on the caller's context, before the dispatcher switch.
        val conversationId = sessionDataProvider.getSession().conversationId
        // Runs on the repository's own dispatcher
        withContext(
            conversationRepository.dispatchersProvider.dispatcher,
            { ConversationLoadLambda(conversationRepository, conversationId)() },
        )
    }
}
