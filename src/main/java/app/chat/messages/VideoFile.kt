/*
 * Describes a video file message as a ChatItem, with a required file id and optional name, URL and
 * content URI.
 */
package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import chat.model.ContentUri

/**
 * When a caller omits mediaRatio, it takes VideoMediaRatio itself as its value.
 */
data class VideoFile(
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
    val mediaRatio: VideoMediaRatio = VideoMediaRatio,
) : ChatItem()
