/*
 * Wraps the sendText mutation result, a SendTextPayload, as Apollo data.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class SendTextData(
  val sendText: SendTextPayload
) : q_2 {
  override fun toString(): String {
    return "Data(sendText=$sendText)"
  }
}
