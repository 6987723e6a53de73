/*
 * Holds the string that the updateMessagePreview mutation returns; toString labels it Data rather
 * than using the class name.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as MutationData

public data class UpdateMessagePreviewData(
  public val updateMessagePreview: String,
) : MutationData {
  override fun toString(): String = "Data(updateMessagePreview=$updateMessagePreview)"
}
