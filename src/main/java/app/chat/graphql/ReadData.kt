/*
 * Holds the read mutation's parsed reply, a single String field.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class ReadData(val read: String) : q_2 {
    override fun toString(): String = "Data(read=$read)"
}
