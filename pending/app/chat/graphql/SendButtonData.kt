package app.chat.graphql

import zh.q_2

/**
 * Holds the sendButton field of the reply.
 */
data class SendButtonData(val sendButton: SendButton) : q_2 {
    override fun toString(): String = "Data(sendButton=$sendButton)"
}
