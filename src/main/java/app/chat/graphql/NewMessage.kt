/*
 * Pairs a delivered message with the GraphQL __typename reported for it.
 */
package app.chat.graphql

import app.announcement.actions.Message

public data class NewMessage(
  public val __typename: String,
  public val message: Message,
)
