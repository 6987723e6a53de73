package chat.model

import ai.priledex.obfs.model.MessageStatus

/** An image sent by the other side, with optional buttons. */
internal data class ImageTemplate(
    override val messageId: String,
    override val draftId: String? = null,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val url: String,
    val dimensions: Dimensions?,
    val buttons: ArrayList<ActionButton>,
) : ChatMessage()
