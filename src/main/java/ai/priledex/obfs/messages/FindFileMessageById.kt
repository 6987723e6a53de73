/*
 * Returns the first cached FileMessage whose fileId matches, or null.
 */
package ai.priledex.obfs.messages

import android.util.Log
import cache.MessageCache
import chat.model.FileMessage

internal class FindFileMessageById(
    private val repository: MessageCache,
    private val fileId: String
) {
    suspend operator fun invoke(): FileMessage? = runCatching {
        // If nothing matches, first throws NoSuchElementException; runCatching logs it and
        // getOrNull turns it into null.
        repository.messages.first { it is FileMessage && it.fileId == this.fileId } as FileMessage
    }.onFailure { Log.d("PriledexSdk", "Message with flleId: $fileId not found.") }.getOrNull()
}
