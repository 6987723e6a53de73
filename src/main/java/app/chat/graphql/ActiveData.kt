/*
 * Holds the active mutation's parsed reply, an ErrorList under active.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class ActiveData(val active: ErrorList) : q_2 {
    override fun toString(): String = "Data(active=$active)"
}
