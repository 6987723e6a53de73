/*
 * Holds the Message returned by sendFile together with its GraphQL __typename. Equality and
 * hashing use both fields, and toString labels it as SendFile.
 */
package app.chat.graphql

import app.announcement.actions.Message

data class SendFilePayload(
        val message: Message,
        val __typename: String
) {
    override fun hashCode(): Int {
        // Hashing starts from __typename; for hashes 3 and 4 the result is 31 * 3 + 4 = 97.
        var result = __typename.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendFilePayload) return false

        if (__typename != other.__typename) return false
        if (message != other.message) return false

        return true
    }

    override fun toString(): String {
        return "SendFile(__typename=$__typename, message=$message)"
    }
}
