/*
 * Builds a SendTextMessage from the repository, the current session's conversation id and the
 * given text, then invokes it on the repository's dispatcher, suspending until it finishes.
 */
package app.holders

import ai.priledex.conversation.SendTextMessage
import app.network.apollo.SessionManager
import kotlinx.coroutines.withContext
import app.injection2.MessageRepository

class ConversationSetter(
    val sessionDataProvider: SessionManager,
    val conversationRepository: MessageRepository,
) {
    suspend fun setConversation(text: String) {
        // The session is read on the caller's context, before the dispatcher switch.
        val conversationId = sessionDataProvider.getSession().conversationId
        // Runs on the repository's own dispatcher
        withContext(
            conversationRepository.dispatchersProvider.dispatcher,
            { SendTextMessage(conversationRepository, conversationId, text)() },
        )
    }
}
