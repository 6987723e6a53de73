/*
 * Holds a chat message made of a text and one UrlButton as an immutable ChatMessage. Its draft id
 * is fixed at null, and copy lets only the status and details flag change while the text and
 * button are carried over. Equality and hashing cover every constructor field, and toString labels
 * it UrlButtonTemplate.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus

internal class UrlButtonMessage(
    override val messageId: String,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val message: String,
    val urlActionButton: UrlButton,
) : ChatMessage() {

    override val draftId: String? = null

    /**
     * Builds a new instance that reuses the same UrlButton object, because the button is passed
     * through rather than rebuilt.
     */
    fun copy(
        messageStatus: MessageStatus = this.messageStatus,
        showDetails: Boolean = this.showDetails,
    ): UrlButtonMessage {
        return UrlButtonMessage(
            messageId = messageId,
            author = author,
            timestampMillis = timestampMillis,
            messageStatus = messageStatus,
            showDetails = showDetails,
            message = message,
            urlActionButton = urlActionButton
        )
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlButtonMessage) return false

        if (messageId != other.messageId) return false
        if (author != other.author) return false
        if (timestampMillis != other.timestampMillis) return false
        if (messageStatus != other.messageStatus) return false
        if (showDetails != other.showDetails) return false
        if (message != other.message) return false
        // The button is compared through its own equals, so whether two messages with separately
        // built but identical buttons are equal depends on UrlButton.
        if (urlActionButton != other.urlActionButton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        // draftId is always null, so this step adds 0 before the remaining fields are mixed in
        // with factor 31.
        result = 31 * result + (draftId?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + timestampMillis.hashCode()
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + showDetails.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + urlActionButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "UrlButtonTemplate(" +
                "messageId=$messageId, " +
                "draftId=$draftId, " +
                "author=$author, " +
                "timestampMillis=$timestampMillis, " +
                "messageStatus=$messageStatus, " +
                "showDetails=$showDetails, " +
                "message=$message, " +
                "urlActionButton=$urlActionButton)"
    }
}
