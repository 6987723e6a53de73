/*
 * Represents a typing indicator placed in the message stream as a ChatMessage, built from an id,
 * author, time and status. It has no text and no draft, and it never shows details. It offers no
 * copy, so any change means building a new instance.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus

internal class TypingIndicator(
    override val messageId: String,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
) : ChatMessage() {

    /**
     * Both values are fixed for every instance: there is no draft, and details are always hidden.
     */
    override val draftId: String? = null
    override val showDetails: Boolean = false

    /**
     * Only the four constructor fields are compared. draftId and showDetails are constants, so
     * leaving them out changes no result, and mixing them into hashCode adds the same amount to
     * every hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypingIndicator) return false

        if (messageId != other.messageId) return false
        if (author != other.author) return false
        if (timestampMillis != other.timestampMillis) return false
        if (messageStatus != other.messageStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (draftId?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + timestampMillis.hashCode()
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + showDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "TypingOn(" +
            "messageId=$messageId, " +
            "draftId=$draftId, " +
            "author=$author, " +
            "timestampMillis=$timestampMillis, " +
            "messageStatus=$messageStatus, " +
            "showDetails=$showDetails)"
    }

}
