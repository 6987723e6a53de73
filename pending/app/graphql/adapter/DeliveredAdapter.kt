package app.graphql.adapter

import app.chat.graphql.DeliveredData
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Reads and writes a single required string field, "delivered".
 */
object DeliveredAdapter : ResponseAdapter<DeliveredData> {
  private val RESPONSE_NAMES = listOf("delivered")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: DeliveredData) {
    writer.name("delivered")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.delivered)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    DeliveredData {
    var delivered: String? = null
    // Reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> delivered = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws through missingField when "delivered" was absent.
    return DeliveredData(
      delivered = delivered ?: missingField(reader, "delivered")
    )
  }
}
