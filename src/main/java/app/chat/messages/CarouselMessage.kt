package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition

/** A row of cards the user scrolls sideways. */
data class CarouselMessage(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    val showDetails: Boolean,
    val elements: List<ChatItemCarouselTemplateElement>,
) : ChatItem()
