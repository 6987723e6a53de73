package app.chat.graphql

import zh.q_2

/**
 * Response root for sendFile, wrapping the returned message.
 */
data class SendFileData(
  val sendFile: SendFilePayload
) : q_2 {
  override fun toString(): String {
    return "Data(sendFile=$sendFile)"
  }
}
