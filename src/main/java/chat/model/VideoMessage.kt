/*
 * Holds a chat message that points at a video by URL, together with a list of buttons, as an
 * immutable ChatMessage whose draft id is always null. Its copy changes only the status and
 * details flag. Equality, hashing and toString cover every constructor field, and toString labels
 * it VideoTemplate.
 */
package chat.model

import ai.priledex.obfs.model.MessageStatus

internal class VideoMessage(
    override val messageId: String,
    override val author: User,
    override val timestampMillis: Long,
    override val messageStatus: MessageStatus,
    override val showDetails: Boolean,
    val url: String,
    val buttons: ArrayList<*>,
) : ChatMessage() {

    override val draftId: String? = null

    /**
     * The new instance gets the same buttons list object rather than a new one, so a change made
     * to the list through one message shows in the other.
     */
    fun copy(
        messageStatus: MessageStatus = this.messageStatus,
        showDetails: Boolean = this.showDetails,
    ): VideoMessage {
        return VideoMessage(
            messageId = messageId,
            author = author,
            timestampMillis = timestampMillis,
            messageStatus = messageStatus,
            showDetails = showDetails,
            url = url,
            buttons = buttons
        )
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoMessage) return false

        if (messageId != other.messageId) return false
        if (author != other.author) return false
        if (timestampMillis != other.timestampMillis) return false
        if (messageStatus != other.messageStatus) return false
        if (showDetails != other.showDetails) return false
        if (url != other.url) return false
        // Lists compare element by element in order, so the same buttons in a different order make
        // two messages unequal.
        if (buttons != other.buttons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (draftId?.hashCode() ?: 0)
        result = 31 * result + author.hashCode()
        result = 31 * result + timestampMillis.hashCode()
        result = 31 * result + messageStatus.hashCode()
        result = 31 * result + showDetails.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + buttons.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoTemplate(" +
                "messageId=$messageId, " +
                "draftId=$draftId, " +
                "author=$author, " +
                "timestampMillis=$timestampMillis, " +
                "messageStatus=$messageStatus, " +
                "showDetails=$showDetails, " +
                "url=$url, " +
                "buttons=$buttons)"
    }
}
