/*
 * Sends a message through the repository's send call with the conversation and user ids from a
 * single session read, and returns whatever send returns.
 */
package app.holders

import app.injection2.MessageRepository
import app.network.apollo.SessionManager

class MessageSender(
    private val sessionDataProvider: SessionManager,
    private val conversationRepository: MessageRepository
) {
    suspend operator fun invoke(message: String) = sessionDataProvider.getSession().let {
        conversationRepository.send(it.conversationId, message, it.userId)
    }
}
