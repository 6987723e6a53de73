/*
 * Swaps the cached message matching messageId for the given button, keeping the cached draftId and
 * showDetails, and writes the whole list back.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.MessageButton

suspend fun MessageCache.updateButtonAfterUpload(
    button: MessageButton,
    messageId: String
): Result<Unit> {
    return runCatching {
        val messages = this.messages().toMutableList()
        // If no message matches or the match is not a MessageButton, this throws, and runCatching
        // turns it into a logged failure Result.
        val sentMessage = messages.withIndex().first { (_, msg) -> msg.messageId == messageId }
        messages[sentMessage.index] = button.copy(
            draftId = (sentMessage.value as MessageButton).draftId,
            showDetails = sentMessage.value.showDetails
        )
        this.update(null, messages)
    }.onFailure { Log.d("SupportSdk", "Could not update button after successful upload. messageId: $messageId") }
}
