/*
 * Wraps the newMessage field as response data; toString prints it under the label Data.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Subscription.Data as MutationPayload

public data class NewMessageData(
  public val newMessage: NewMessage,
) : MutationPayload {
  override fun toString(): String = "Data(newMessage=$newMessage)"
}
