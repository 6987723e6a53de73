/*
 * One page of chat messages plus a flag for whether more pages follow, compared and hashed by
 * both.
 */
package chat.model

class MessagePage(
    val messages: List<ChatMessage>,
    val hasMorePages: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePage) return false

        if (hasMorePages != other.hasMorePages) return false
        // List equality goes element by element in order, so the same messages in another order
        // make two pages unequal.
        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hasMorePages.hashCode()
        result = 31 * result + messages.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed label is not the class name.
        return "MessagesWithPaginationInfo(hasMorePages=$hasMorePages, messages=$messages)"
    }
}
