/*
 * Clears the stored messages of one chat session by passing its id to messagesHolder.clearSession,
 * with the controller's chat processor as receiver.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController
import app.chat.messages.ChatItem

class SessionCleanupCoroutine(
    private val controller: PriledexChatController,
    private val session: ChatItem
) {
    suspend operator fun invoke() {
        val self = controller
        val chatProcessor = self.chatProcessor
        with(chatProcessor) {
            messagesHolder.clearSession(session.id)
        }
    }
}
