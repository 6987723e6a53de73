/*
 * Sends a text message to the current session's conversation under the session's user id. It reads
 * the session once so both ids match, and returns the repository's result.
 */
package app.holders

import app.injection2.MessageRepository
import app.network.apollo.SessionManager

class MessageSaver(
    private val sessionDataProvider: SessionManager,
    private val conversationRepository: MessageRepository
) {
    suspend operator fun invoke(message: String): Any? {
        val session = sessionDataProvider.getSession()
        return conversationRepository.sendTextMessage(session.conversationId, message, session.userId)
    }
}
