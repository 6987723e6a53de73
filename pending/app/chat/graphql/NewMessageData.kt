package app.chat.graphql

import app.graphql.MutationPayload

/**
 * Payload wrapping the message returned by the new-message operation.
 */
public data class NewMessageData(
  public val newMessage: NewMessage,
) : MutationPayload {
  override fun toString(): String = "Data(newMessage=$newMessage)"
}
