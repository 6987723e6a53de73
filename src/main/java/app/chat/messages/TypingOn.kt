/*
 * An author typing, as a ChatItem with the usual identity and grouping fields but no content.
 */
package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition

data class TypingOn(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    // The typing indicator never shows details.
    val showDetails: Boolean = false,
) : ChatItem()
