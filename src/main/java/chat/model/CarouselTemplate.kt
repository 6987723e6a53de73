/*
 * Models a chat message showing carousel elements at one aspect ratio.
 */
package chat.model

import ai.priledex.obfs.model.AspectRatio
import ai.priledex.obfs.model.MessageStatus

/**
 * Of the constructor parameters, only draftId has a default (null), so callers may leave it out.
 */
internal data class CarouselTemplate(
    override val messageId: String,
    override val draftId: String? = null,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val elements: ArrayList<CarouselTemplateElement>,
    val ratio: AspectRatio
) : ChatMessage()
