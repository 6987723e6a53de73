/*
 * Holds the Message returned by sendReferral with its GraphQL __typename. Equality and hashing
 * compare both fields, and toString uses the label SendReferral.
 */
package app.chat.graphql

import app.announcement.actions.Message

data class SendReferralPayload(
    val message: Message,
    val __typename: String
) {

    override fun hashCode(): Int {
        // __typename is hashed first; hashes 1 and 2 give 31 * 1 + 2 = 33.
        var result = __typename.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendReferralPayload) return false

        if (__typename != other.__typename) return false
        if (message != other.message) return false

        return true
    }

    override fun toString(): String {
        return "SendReferral(__typename=$__typename, message=$message)"
    }
}
