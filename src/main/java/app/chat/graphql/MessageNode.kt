/*
 * Holds one message node from the Messages query result, together with its GraphQL type name.
 */
package app.chat.graphql

import app.announcement.actions.Message

data class MessageNode(val message: Message, val __typename: String) {
    override fun toString(): String {
        return "Node(__typename=$__typename, message=$message)"
    }
}
