package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition

/** A notice from the chat, shown across the conversation. */
data class AnnouncementMessage(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    val showDetails: Boolean,
    val text: String,
) : ChatItem()
