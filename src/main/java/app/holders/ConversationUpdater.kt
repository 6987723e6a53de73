/*
 * When invoked with a timestamp, it passes the current session's conversation id and that
 * timestamp to the repository's updateConversation.
 */
package app.holders

import app.injection2.MessageRepository
import app.network.apollo.SessionManager

class ConversationUpdater(private val sessionDataProvider: SessionManager, private val conversationRepository: MessageRepository) {
    suspend operator fun invoke(createdAt: Long) {
        conversationRepository.updateConversation(sessionDataProvider.getSession().conversationId, createdAt)
    }
}
