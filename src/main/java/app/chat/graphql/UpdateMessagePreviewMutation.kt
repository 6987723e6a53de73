/*
 * Sends a conversation's preview text with the UpdateMessagePreview GraphQL mutation and reads the
 * single string result into UpdateMessagePreviewData through UpdateMessagePreviewAdapter. The
 * Apollo runtime uses id, document and name for the request, calls serializeVariables for the
 * variables, and uses adapter for the reply.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation as GraphqlMutation
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.adapter.UpdateMessagePreviewAdapter

public class UpdateMessagePreviewMutation(
  public val conversationId: String,
  public val previewText: String,
) : GraphqlMutation<UpdateMessagePreviewData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): String = OPERATION_NAME

  /**
   * Both variables are String! in the document, so both are always written, giving
   * {"conversationId": ..., "previewText": ...} inside the object the caller opened.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
      {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("previewText")
    StringAdapter.toJson(writer, customScalarAdapters, previewText)
  }

  public override fun adapter(): ResponseAdapter<UpdateMessagePreviewData> = UpdateMessagePreviewAdapter.obj(false)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateMessagePreviewMutation) return false
    return conversationId == other.conversationId &&
        previewText == other.previewText
  }

  /**
   * The result works out to 31 * conversationId.hashCode() + previewText.hashCode(), which covers
   * the same two fields that equals compares.
   */
  public override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + previewText.hashCode()
    return result
  }

  public override fun toString(): String =
      "UpdateMessagePreviewMutation(conversationId=$conversationId, previewText=$previewText)"

  public companion object {
    public const val OPERATION_ID: String =
        "702cea7b15555bddc22b56ac566d403ec4e434d1aa527d48a001020e0f40c812"

    /**
     * The mutation has no selection set because updateMessagePreview yields a plain String.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation UpdateMessagePreview(${'$'}conversationId: String!, ${'$'}previewText: String!) { updateMessagePreview(conversationId: ${'$'}conversationId, previewText: ${'$'}previewText) }"

    public const val OPERATION_NAME: String = "UpdateMessagePreview"
  }
}
