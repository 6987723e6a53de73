package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import ai.priledex.obfs.model.FileDownloadStatus
import ai.priledex.obfs.model.FileIconType
import chat.model.ContentUri

/** A file other than an image or video, shown with an icon and its download state. */
data class GenericFileMessage(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    val showDetails: Boolean,
    val fileId: String,
    val fileName: String?,
    val fileUrl: String?,
    val contentUri: ContentUri?,
    val fileIconType: FileIconType,
    val fileDownloadStatus: FileDownloadStatus,
) : ChatItem()
