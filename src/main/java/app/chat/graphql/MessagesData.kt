/*
 * Serves as the root Query.Data of the Messages query and wraps the returned messages page.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Query.Data

data class MessagesData(val messages: MessagesConnection) : Data {
    override fun toString(): String {
        return "Data(messages=$messages)"
    }
}
