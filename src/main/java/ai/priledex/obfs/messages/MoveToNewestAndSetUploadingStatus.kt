/*
 * Takes the cached message with the given id out of its place, sets its status to UPLOADING
 * through withStatus and appends it at the newest end, replacing a trailing typing indicator. If
 * no message has the id, first throws and the failure is logged together with that id.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.TypingIndicator
import app.dispatch.withStatus
import ai.priledex.obfs.model.MessageStatus

internal class MoveToNewestAndSetUploadingStatus(
    private val repository: MessageCache,
    private val messageId: String
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val clearedMessages = repository.messages.toMutableList()
        val indexedValue = clearedMessages.withIndex().first { it.value.messageId == messageId }
        val message = indexedValue.value.withStatus(MessageStatus.UPLOADING)
        clearedMessages.removeAt(indexedValue.index)

        // lastIndex is read after the removal, so it points at the new last element. Example: for
        // [A, B, T], moving A gives [B, T]; T is then removed and A is appended, giving [B, A].
        val lastIndex = clearedMessages.lastIndex
        // If the moved message is itself a typing indicator and the list already ends with one, it
        // is not added back, so it leaves the list.
        val toAddTyping = message is TypingIndicator
        val currentIsTyping = clearedMessages.getOrNull(lastIndex) is TypingIndicator

        // A trailing typing indicator is replaced by the moved message, never doubled
        if (!(toAddTyping && currentIsTyping)) {
            clearedMessages.apply {
                if (getOrNull(lastIndex) is TypingIndicator) {
                    removeAt(lastIndex)
                }

                add(message)
            }
        }

        repository.setMessages(notify = null, messages = clearedMessages)
    }.onFailure {
        Log.d("PriledexSdk", "moveToNewestAndSetUploadingMessageStatus failed. messageId: $messageId")
    }
}
