/*
 * Holds one plain text chat message as an immutable ChatMessage. Unlike the other message kinds
 * here, it takes draftId from its constructor. Its copy lets the draft id, status and details flag
 * change, while the id, author, time and text stay fixed. Equality, hashing and the string form
 * cover all seven constructor fields, draftId included.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus

internal class TextMessage(
    override val messageId: String,
    override val draftId: String?,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val text: String,
) : ChatMessage() {

    /**
     * Passing draftId = null explicitly clears the draft id. Leaving it out keeps the current one,
     * since the default is read from this instance.
     */
    fun copy(
        draftId: String? = this.draftId,
        messageStatus: MessageStatus = this.messageStatus,
        showDetails: Boolean = this.showDetails,
    ): TextMessage {
        return TextMessage(
            messageId = messageId,
            draftId = draftId,
            author = author,
            timestampMillis = timestampMillis,
            messageStatus = messageStatus,
            showDetails = showDetails,
            text = text,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMessage) return false

        if (messageId != other.messageId) return false
        // draftId is part of equality, so the same message before and after its draft id is
        // cleared compares unequal.
        if (draftId != other.draftId) return false
        if (author != other.author) return false
        if (timestampMillis != other.timestampMillis) return false
        if (messageStatus != other.messageStatus) return false
        if (showDetails != other.showDetails) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (draftId?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + timestampMillis.hashCode()
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + showDetails.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "Text(" +
            "messageId=$messageId, " +
            "draftId=$draftId, " +
            "author=$author, " +
            "timestampMillis=$timestampMillis, " +
            "messageStatus=$messageStatus, " +
            "showDetails=$showDetails, " +
            "text=$text)"
    }
}
