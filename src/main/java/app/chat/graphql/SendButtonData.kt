/*
 * Holds a mutation reply whose sendButton field wraps a SendButton.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class SendButtonData(val sendButton: SendButton) : q_2 {
    override fun toString(): String = "Data(sendButton=$sendButton)"
}
