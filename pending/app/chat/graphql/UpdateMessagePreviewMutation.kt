package app.chat.graphql

import app.adapter.ResponseAdapter
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.GraphqlMutation
import app.json.JsonWriter
import app.graphql.adapter.UpdateMessagePreviewAdapter

/**
 * Mutation that sends the preview text of a conversation; both variables are required and are
 * never null.
 */
public class UpdateMessagePreviewMutation(
  public val conversationId: String,
  public val previewText: String,
) : GraphqlMutation {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables in the order the document declares them; the names must match the
   * $-parameters exactly.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("conversationId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("previewText")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, previewText)
  }

  public override fun responseAdapter(): ResponseAdapter = Adapters.obj(UpdateMessagePreviewAdapter, false)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateMessagePreviewMutation) return false
    return conversationId == other.conversationId &&
        previewText == other.previewText
  }

  public override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + previewText.hashCode()
    return result
  }

  public override fun toString(): String =
      "UpdateMessagePreviewMutation(conversationId=$conversationId, previewText=$previewText)"

  public companion object {
    /**
     * Identifies this exact document; it must change whenever OPERATION_DOCUMENT changes.
     */
    public const val OPERATION_ID: String =
        "702cea7b15555bddc22b56ac566d403ec4e434d1aa527d48a001020e0f40c812"

    public val OPERATION_DOCUMENT: String =
        "mutation UpdateMessagePreview(${'$'}conversationId: String!, ${'$'}previewText: String!) { updateMessagePreview(conversationId: ${'$'}conversationId, previewText: ${'$'}previewText) }"

    public const val OPERATION_NAME: String = "UpdateMessagePreview"
  }
}
