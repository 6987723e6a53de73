package app.graphql.adapter

import app.chat.graphql.UpdateMessagePreviewData
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Reads and writes a single required string field, "updateMessagePreview".
 */
object UpdateMessagePreviewAdapter : ResponseAdapter<UpdateMessagePreviewData> {
  private val RESPONSE_NAMES = listOf("updateMessagePreview")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: UpdateMessagePreviewData) {
    writer.name("updateMessagePreview")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.updateMessagePreview)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): UpdateMessagePreviewData {
    var response: String? = null
    // Reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> response = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws through missingField when the field was absent or never read.
    return UpdateMessagePreviewData(
      updateMessagePreview = response ?: missingField(reader, "updateMessagePreview")
    )
  }
}
