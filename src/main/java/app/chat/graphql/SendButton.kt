package app.chat.graphql

import app.announcement.actions.Message

/**
 * __typename is kept beside the message as a plain field.
 */
data class SendButton(val message: Message, val __typename: String) {
    // __typename is hashed first, ahead of message
    override fun hashCode(): Int = __typename.hashCode() * 31 + message.hashCode()

    override fun toString(): String = "SendButton(__typename=$__typename, message=$message)"
}
