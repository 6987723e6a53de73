/*
 * Returns the first cached message with the given messageId, or null.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.ChatMessage

internal class FindMessageById(
    private val repository: MessageCache,
    private val messageId: String
) {
    suspend operator fun invoke(): ChatMessage? = runCatching {
        // If nothing matches, first throws; the exception is logged and mapped to null by
        // getOrNull.
        repository.messages.first { it.messageId == this.messageId }
    }.onFailure { Log.d("PriledexSdk", "Message with id: $messageId not found.") }.getOrNull()
}
