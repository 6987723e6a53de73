package app.graphql.adapter

import app.chat.graphql.ImageMessage
import app.chat.graphql.InactiveData
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * "inactive" is required; it holds an ImageMessage whose "errors" list may be null.
 */
object InactiveAdapter : ResponseAdapter<InactiveData> {
  private val RESPONSE_NAMES = listOf("inactive")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: InactiveData) {
    writer.name("inactive")
    // Delegated to InactiveErrorsAdapter, which writes the nested "errors" field.
    Adapters.obj(InactiveErrorsAdapter).toJson(writer, customScalarAdapters, value.inactive)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): InactiveData {
    var inactive: ImageMessage? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> inactive = Adapters.obj(InactiveErrorsAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws through missingField when "inactive" never appeared.
    return InactiveData(inactive = inactive ?: missingField(reader, "inactive"))
  }
}
