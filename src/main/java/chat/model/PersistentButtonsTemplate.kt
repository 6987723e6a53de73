package chat.model

import ai.priledex.obfs.model.MessageStatus

/** A message with buttons that stay usable after an answer. */
internal data class PersistentButtonsTemplate(
    override val messageId: String,
    override val draftId: String? = null,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val message: String,
    val buttons: ArrayList<ActionButton>,
) : ChatMessage()
