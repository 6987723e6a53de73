/*
 * Holds one page of messages: an untyped next value and the page's edges.
 */
package app.chat.graphql

data class MessagesConnection(val next: Any?, val edges: ArrayList<MessagesEdge>) {
    override fun toString(): String {
        return "Messages(next=$next, edges=$edges)"
    }
}
