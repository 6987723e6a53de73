package chat.model

import ai.priledex.obfs.model.MessageStatus

/** A message offering quick answers, shown until the user answers. */
internal data class QuickButtonsTemplate(
    override val messageId: String,
    override val draftId: String? = null,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val message: String,
    val buttons: List<QuickButton>,
) : ChatMessage()
