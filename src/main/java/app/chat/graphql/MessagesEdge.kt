/*
 * Wraps one MessageNode, matching the edges { node } level of the Messages query.
 */
package app.chat.graphql

data class MessagesEdge(val node: MessageNode) {
    override fun toString(): String {
        return "Edge(node=$node)"
    }
}
