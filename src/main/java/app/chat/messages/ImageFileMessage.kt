package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import app.util.CarouselElementAction
import chat.model.ContentUri

/** An image file sent in the conversation. */
data class ImageFileMessage(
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
    val mediaRatio: CarouselElementAction,
    val contentUri: ContentUri?,
) : ChatItem()
