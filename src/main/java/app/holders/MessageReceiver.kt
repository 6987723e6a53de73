/*
 * submitEvent forwards user metadata to the repository, keyed by the current session's
 * conversation id, and returns nothing.
 */
package app.holders

import app.injection2.MessageRepository
import app.network.apollo.SessionManager
import chat.model.UserMetadata

class MessageReceiver(
    private val sessionDataProvider: SessionManager,
    private val conversationRepository: MessageRepository
) {
    suspend fun submitEvent(metadata: UserMetadata) {
        conversationRepository.updateMetadata(sessionDataProvider.getSession().conversationId, metadata)
    }
}
