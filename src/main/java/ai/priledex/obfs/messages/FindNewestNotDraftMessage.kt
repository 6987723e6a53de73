/*
 * Returns the newest cached message that is neither a typing indicator nor a draft.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.ChatMessage
import chat.model.TypingIndicator

internal class FindNewestNotDraftMessage(
    private val repository: MessageCache
) {
    suspend operator fun invoke(): ChatMessage? = runCatching {
        // Searches from the newest end and skips any message whose draftId equals its own
        // messageId. Returns null when the list is empty or nothing qualifies.
        repository.messages.lastOrNull {
            it !is TypingIndicator
                    && !(it.draftId != null && it.draftId == it.messageId)
        }
    }.onFailure {
        Log.d("PriledexSdk", "Could not find newest not draft message")
    }.getOrNull()

}
