/*
 * Puts the given messages at the oldest end of the cached list, skips any whose id is already
 * cached, and saves the result with the caller's notify flag. Failures are logged.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.ChatMessage

internal class AddMessagesToTheBack(
    private val repository: MessageCache,
    private val messages: List<ChatMessage>,
    private val notify: Boolean
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val oldMessages = repository.messages
        val oldIds = oldMessages.asSequence()
            .map(MessageIdSelector)
            .toHashSet()
        // The input order is kept, and ids are checked only against the old list. Example: old [C,
        // D] and input [A, B, C] give [A, B, C, D].
        val updatedMessages = messages.filter { it.messageId !in oldIds }
        val newMessages = if (updatedMessages.isEmpty()) {
            oldMessages
        } else {
            oldMessages.toMutableList().apply {
                addAll(0, updatedMessages)
            }
        }
        repository.setMessages(notify = notify, messages = newMessages)
    }.onFailure { Log.d("PriledexSdk", "addMessagesToTheBack failed") }
}
