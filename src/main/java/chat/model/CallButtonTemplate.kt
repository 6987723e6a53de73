/*
 * Models a chat message holding text plus one call button, alongside the shared fields it
 * overrides from ChatMessage.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus

internal data class CallButtonTemplate(
    override val messageId: String,
    override val draftId: String? = null,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val message: String,
    val callActionButton: CallButton
) : ChatMessage()
