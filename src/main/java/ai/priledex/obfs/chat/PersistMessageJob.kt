/*
 * Inserts one received message into the session's message holder through AddMessageOnStart.
 * NewMessagesCollector creates one of these for each incoming message.
 */
package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.AddMessageOnStart
import chat.model.ChatMessage
import app.chat.ChatSession

internal class PersistMessageJob(
    private val client: ChatSession,
    private val message: ChatMessage,
) {
    suspend fun run() {
        val messageCache = client.chatProcessorMessagesHolder
        AddMessageOnStart(messageCache, message)()
    }
}
