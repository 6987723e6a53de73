package app.chat.graphql

import zh.q_2

/**
 * Response root for SendReferral, wrapping the returned message.
 */
data class SendReferralData(
  val sendReferral: SendReferralPayload
) : q_2 {
  override fun toString(): String {
    return "Data(sendReferral=$sendReferral)"
  }
}
