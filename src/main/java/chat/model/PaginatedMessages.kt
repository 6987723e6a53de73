/*
 * Holds messages together with the offset for the next request, and a null nextOffset adds 0 to
 * the hash.
 */
package chat.model

class PaginatedMessages(
    val messages: ArrayList<ChatMessage>,
    val nextOffset: Long?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginatedMessages) return false

        if (messages != other.messages) return false
        if (nextOffset != other.nextOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows the ArrayList's current contents, so if the list is mutated after an
        // instance is placed in a hash set or used as a map key, lookups for that instance miss
        // it.
        var result = messages.hashCode()
        result = 31 * result + (nextOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaginatedMessages(messages=$messages, nextOffset=$nextOffset)"
    }

}
