/*
 * Swaps the cached message matching messageId for the uploaded text, keeping the cached draftId
 * and showDetails, and writes the whole list back.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.TextMessage

internal suspend fun MessageCache.updateTextAfterUpload(
    text: TextMessage,
    messageId: String
): Result<Unit> {
    return runCatching {
        val messages = this.messages().toMutableList()
        val sentMessage = messages.withIndex().first { (_, msg) -> msg.messageId == messageId }
        // The cast throws if the matched entry is not a TextMessage, so the result becomes a
        // logged failure.
        messages[sentMessage.index] = text.copy(
            draftId = (sentMessage.value as TextMessage).draftId,
            showDetails = sentMessage.value.showDetails
        )
        this.update(null, messages)
    }.onFailure { Log.d("SupportSdk", "Could not update text after successful upload. messageId: $messageId") }
}
