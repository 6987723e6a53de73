/*
 * Wraps an inactive mutation result, typed as ImageMessage, as Apollo data.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class InactiveData(
  val inactive: ImageMessage
) : q_2 {
  override fun toString(): String {
    return "Data(inactive=$inactive)"
  }
}
