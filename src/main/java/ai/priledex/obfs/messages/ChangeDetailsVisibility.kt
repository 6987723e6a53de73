/*
 * Toggles showDetails on one message and clears it on every other message, then stores the list.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import app.dispatch.withFlag

internal class ChangeDetailsVisibility(
    private val repository: MessageCache,
    private val messageId: String
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        // The target gets withFlag with its showDetails inverted, and every other flagged message
        // gets withFlag(false). So at most the target stays flagged, and if it was already
        // flagged, none are.
        val newMessages = repository.messages.map { message ->
            when {
                message.messageId == messageId -> message.withFlag(!message.showDetails)
                message.showDetails -> message.withFlag(false)
                else -> message
            }
        }

        repository.setMessages(notify = null, messages = newMessages)
    }.onFailure { Log.d("PriledexSdk", "changeDetailsVisibility failed") }
}
