/*
 * Adds one message at the newest end of the cached list, unless a message with the same messageId
 * is already cached, and writes the result back with notify set to null. A trailing typing
 * indicator is dropped first, and errors are logged and returned as a failure.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.ChatMessage
import chat.model.TypingIndicator

internal class AddMessageOnStart(
    private val repository: MessageCache,
    private val message: ChatMessage
) {

    suspend operator fun invoke(): Result<Unit> = runCatching {
        repository.messages.let {
            // If any cached message already has this messageId, the cache is left as it is and
            // nothing is written.
            if (it.isEmpty() || it.none { message -> message.messageId == this.message.messageId }) {
                val lastIndex = it.lastIndex
                val toAddTyping = message is TypingIndicator
                val currentIsTyping = it.getOrNull(lastIndex) is TypingIndicator
                // A trailing typing indicator is replaced by the new message, never doubled
                val messages = if (!(toAddTyping && currentIsTyping)) {
                    // Example: [A, T] plus B gives [A, B], while [A, T] plus a typing indicator
                    // writes [A, T] back unchanged.
                    it.toMutableList().apply {
                        if (getOrNull(lastIndex) is TypingIndicator) {
                            removeAt(lastIndex)
                        }

                        add(message)
                    }
                } else it

                repository.setMessages(notify = null, messages = messages)
            }
        }
    }.onFailure { Log.d("PriledexSdk", "addMessageOnStart failed") }
}
