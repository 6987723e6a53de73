/*
 * Models a file chat message: id, type and download state, plus optional name, URL, dimensions and
 * content URI.
 */
package chat.model

import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.MessageStatus

/**
 * draftId has no default here, so every caller must pass it.
 */
internal data class File(
    override val messageId: String,
    override val draftId: String?,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val fileName: String?,
    val fileId: String,
    val fileUrl: String?,
    val dimensions: Dimensions?,
    val fileType: FileType,
    val contentUri: ContentUri?,
    val fileDownloadStatus: DownloadState
) : ChatMessage()
