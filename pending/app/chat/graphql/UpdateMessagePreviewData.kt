package app.chat.graphql

import app.graphql.MutationData

/**
 * Result of UpdateMessagePreviewMutation; the field holds the server's string reply.
 */
public data class UpdateMessagePreviewData(
  public val updateMessagePreview: String,
) : MutationData {
  override fun toString(): String = "Data(updateMessagePreview=$updateMessagePreview)"
}
