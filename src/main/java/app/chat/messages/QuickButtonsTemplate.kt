/*
 * A text message with buttons, as a ChatItem with the shared key, id, timestamp and author.
 */
package app.chat.messages

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import java.util.ArrayList

/**
 * showQuickButtons is a flag separate from showDetails, and neither has a default.
 */
data class QuickButtonsTemplate(
    override val key: String,
    override val messageId: String,
    override val timestampMillis: Long,
    override val author: Author,
    val messageStatus: DeliveryStatus?,
    val groupPosition: GroupPosition,
    val showDetails: Boolean,
    val message: String,
    val buttons: ArrayList<*>,
    val showQuickButtons: Boolean,
) : ChatItem()
