/*
 * Removes a typing indicator only when it is the newest cached message, then writes the list back
 * with notify null even if nothing changed.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.TypingIndicator

internal class RemoveTypingOnIfNeeded(
    private val repository: MessageCache
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val clearedMessages = repository.messages.toMutableList()
        val lastIndex = clearedMessages.lastIndex
        // On an empty list lastIndex is -1 and getOrNull returns null, so nothing is removed.
        if (clearedMessages.getOrNull(lastIndex) is TypingIndicator) {
            clearedMessages.removeAt(lastIndex)
        }

        repository.setMessages(notify = null, messages = clearedMessages)
    }.onFailure { Log.d("PriledexSdk", "removeTypingOnIfNeeded failed") }
}
