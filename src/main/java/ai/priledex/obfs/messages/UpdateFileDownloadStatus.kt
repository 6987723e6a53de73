/*
 * Sets the content URI and download state of the first cached FileMessage whose fileId matches,
 * then writes the whole list back; a missing match yields a logged failure Result.
 */
package ai.priledex.obfs.messages

import ai.priledex.obfs.model.DownloadState
import android.util.Log
import cache.MessageCache
import chat.model.ContentUri
import chat.model.FileMessage

suspend fun MessageCache.updateFileDownloadStatus(
    fileData: ContentUri?,
    downloadStatus: DownloadState,
    fileId: String
): Result<Unit> {
    return runCatching {
        val messages = this.messages().toMutableList()
        val fileMessages = messages.withIndex().first { (_, msg) -> msg is FileMessage && msg.fileId == fileId }
        (fileMessages.value as FileMessage).run {
            messages[fileMessages.index] = copy(
                contentUri = fileData,
                fileDownloadStatus = downloadStatus
            )
        }
        this.update(null, messages)
    }.onFailure { Log.d("SupportSdk", "Could not change file download status. fileId: $fileId") }
}
