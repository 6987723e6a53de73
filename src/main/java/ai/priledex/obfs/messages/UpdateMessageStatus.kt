/*
 * Marks the cached message matching messageId as ERROR, whatever its current status, and writes
 * the list back; if none matches, first throws and a logged failure is returned.
 */
package ai.priledex.obfs.messages

import ai.priledex.obfs.model.MessageStatus
import android.util.Log
import cache.MessageCache
import app.dispatch.withStatus

suspend fun MessageCache.updateMessageStatus(messageId: String): Result<Unit> {
    return runCatching {
        val messages = this.messages().toMutableList()
        val (index, message) = messages.withIndex().first { (_, msg) -> msg.messageId == messageId }
        messages[index] = message.withStatus(MessageStatus.ERROR)
        this.update(null, messages)
    }.onFailure { Log.d("SupportSdk", "Could not update message status. messageId: $messageId") }
}
