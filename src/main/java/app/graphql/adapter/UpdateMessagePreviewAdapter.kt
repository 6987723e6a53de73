/*
 * Reads and writes UpdateMessagePreviewData's single string field "updateMessagePreview" through
 * StringAdapter, using the same key loop and required-field check as the other one-field wrappers.
 */
package app.graphql.adapter

import app.chat.graphql.UpdateMessagePreviewData
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateMessagePreviewAdapter : ResponseAdapter<UpdateMessagePreviewData> {
  private val RESPONSE_NAMES = listOf("updateMessagePreview")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: UpdateMessagePreviewData) {
    writer.name("updateMessagePreview")
    StringAdapter.toJson(writer, customScalarAdapters, value.updateMessagePreview)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMessagePreviewData {
    // Stays null until the key is read; a repeated key overwrites it with the later value.
    var response: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> response = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appeared, missingField throws, so the data object always carries the
    // preview string.
    return UpdateMessagePreviewData(
      updateMessagePreview = response ?: missingField(reader, "updateMessagePreview")
    )
  }
}
