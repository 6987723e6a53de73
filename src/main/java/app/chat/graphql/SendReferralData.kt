/*
 * Wraps the sendReferral mutation result, a SendReferralPayload, as Apollo data.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class SendReferralData(
  val sendReferral: SendReferralPayload
) : q_2 {
  override fun toString(): String {
    return "Data(sendReferral=$sendReferral)"
  }
}
