/*
 * A plain text message as a ChatItem, with a nullable delivery status, a group position and a
 * showDetails flag.
 */
package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition

data class Text(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    val showDetails: Boolean,
    val text: String,
) : ChatItem()
