/*
 * Chat message that adds a caption and a button id to the shared message fields.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus

data class MessageButton(
    override val messageId: String,
    override val draftId: String?,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val caption: String,
    val buttonId: String
) : ChatMessage() {
    /**
     * As a data class it keeps generated equals, hashCode and copy over all eight constructor
     * properties, and only the printed label changes, to "Button".
     */
    override fun toString(): String {
        return "Button(messageId=$messageId, draftId=$draftId, author=$author, timestampMillis=$timestampMillis, " +
                "messageStatus=$messageStatus, showDetails=$showDetails, caption=$caption, buttonId=$buttonId)"
    }
}
