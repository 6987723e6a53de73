/*
 * Wraps the sendFile mutation result, a SendFilePayload, as Apollo mutation data.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class SendFileData(
  val sendFile: SendFilePayload
) : q_2 {
  override fun toString(): String {
    return "Data(sendFile=$sendFile)"
  }
}
