/*
 * Replaces the cached file message matching messageId with the uploaded file. It keeps the cached
 * draftId, showDetails, fileName and contentUri, marks the download as completed, and saves the
 * whole list back.
 */
package ai.priledex.obfs.messages

import ai.priledex.obfs.model.DownloadState
import android.util.Log
import cache.MessageCache
import chat.model.FileMessage

internal suspend fun MessageCache.updateFileAfterUpload(
    file: FileMessage,
    messageId: String
): Result<Unit> {
    return runCatching {
        val messages = this.messages().toMutableList()
        // Only the first match is replaced; no match, or a match that is not a FileMessage, throws
        // and becomes a logged failure.
        val sentMessage = messages.withIndex().first { (_, msg) -> msg.messageId == messageId }
        (sentMessage.value as FileMessage).also {
            messages[sentMessage.index] = file.copy(
                draftId = sentMessage.value.draftId,
                showDetails = sentMessage.value.showDetails,
                fileName = it.fileName,
                contentUri = it.contentUri,
                fileDownloadStatus = DownloadState.DOWNLOAD_COMPLETED
            )
        }
        this.update(null, messages)
    }.onFailure { Log.d("SupportSdk", "Could not update file after successful upload. messageId: $messageId") }
}
