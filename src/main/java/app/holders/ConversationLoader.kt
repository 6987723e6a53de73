/*
 * When invoked with a timestamp, it reads the current session's conversation id and asks the
 * repository to mark that conversation with the timestamp.
 */
package app.holders

import app.injection2.MessageRepository
import app.network.apollo.SessionManager

class ConversationLoader(
    private val sessionDataProvider: SessionManager,
    private val conversationRepository: MessageRepository
) {
    suspend operator fun invoke(createdAt: Long) {
        conversationRepository.markConversation(sessionDataProvider.getSession().conversationId, createdAt)
    }
}
