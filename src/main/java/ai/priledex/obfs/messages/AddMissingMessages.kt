/*
 * Merges messages that are not yet cached into the list, drops every typing indicator and sorts
 * the list by timestampMillis. The cache is written only when at least one new id was found.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.ChatMessage
import chat.model.TypingIndicator

internal class AddMissingMessages(
    private val repository: MessageCache,
    private val messages: List<ChatMessage>
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val oldMessages = repository.messages
        val oldIds = oldMessages.asSequence()
            .map(MessageIdKeySelector)
            .toHashSet()

        val updatedMessages = messages.filter { it.messageId !in oldIds }
        // With nothing new, the cache is not rewritten, so any typing indicators stay. Because
        // sortedBy is stable, equal timestamps keep the old messages ahead of the new ones.
        if (updatedMessages.isNotEmpty()) {
            val newMessages = oldMessages.toMutableList().apply {
                addAll(updatedMessages)
            }.filterNot { it is TypingIndicator }.sortedBy {
                it.timestampMillis
            }

            repository.setMessages(notify = null, messages = newMessages)
        }

    }.onFailure { Log.d("PriledexSdk", "addMissingMessages failed") }
}
