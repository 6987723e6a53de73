/*
 * Describes a media message with buttons as a ChatItem, overriding the shared key, message id,
 * timestamp and author.
 */
package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import app.util.CarouselElementAction
import app.util.MediaType
import java.util.ArrayList

/**
 * messageStatus alone may be null; groupPosition, showDetails, mediaType and mediaRatio have no
 * defaults, so each caller must supply them.
 */
data class MediaTemplate(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    val showDetails: Boolean,
    val buttons: ArrayList<*>,
    val mediaType: MediaType,
    val mediaRatio: CarouselElementAction,
) : ChatItem()
