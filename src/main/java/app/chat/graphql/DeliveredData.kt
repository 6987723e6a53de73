/*
 * Holds the delivered mutation's parsed reply, a single String field.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class DeliveredData(val delivered: String) : q_2 {
    override fun toString(): String = "Data(delivered=$delivered)"
}
