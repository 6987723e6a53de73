/*
 * Holds one announcement entry in the chat as an immutable ChatMessage, carrying its text and a
 * Visibility value alongside the common message fields. Changes go through copy, which lets only
 * the status and the details flag change. Equality, hashing and the string form are written by
 * hand over every constructor field.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.Visibility

internal class AnnouncementMessage(
    override val messageId: String,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val text: String,
    val visibility: Visibility,
) : ChatMessage() {

    /**
     * Announcements never carry a draft, so this is fixed at null for every instance.
     */
    override val draftId: String? = null

    /**
     * Returns a new instance with messageStatus and showDetails replaced when given. The id,
     * author, time, text and visibility are always carried over from this instance unchanged.
     */
    fun copy(
        messageStatus: MessageStatus = this.messageStatus,
        showDetails: Boolean = this.showDetails,
    ): AnnouncementMessage {
        return AnnouncementMessage(
            messageId = messageId,
            author = author,
            timestampMillis = timestampMillis,
            messageStatus = messageStatus,
            showDetails = showDetails,
            text = text,
            visibility = visibility,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementMessage) return false

        if (messageId != other.messageId) return false
        if (author != other.author) return false
        if (timestampMillis != other.timestampMillis) return false
        if (messageStatus != other.messageStatus) return false
        if (showDetails != other.showDetails) return false
        if (text != other.text) return false
        if (visibility != other.visibility) return false

        return true
    }

    /**
     * Mixes the fields with the usual factor 31. draftId is always null here and so adds 0, which
     * leaves the hash resting on the same fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (draftId?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + timestampMillis.hashCode()
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + showDetails.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + visibility.hashCode()
        return result
    }

    override fun toString(): String {
        return "Announcement(" +
            "messageId=$messageId, " +
            "draftId=$draftId, " +
            "author=$author, " +
            "timestampMillis=$timestampMillis, " +
            "messageStatus=$messageStatus, " +
            "showDetails=$showDetails, " +
            "text=$text, " +
            "visibility=$visibility)"
    }
}
