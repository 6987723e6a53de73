/*
 * Reads and writes DeliveredData's single string field "delivered" through StringAdapter. fromJson
 * loops while selectName returns 0, then requires that the field was seen.
 */
package app.graphql.adapter

import app.chat.graphql.DeliveredData
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeliveredAdapter : ResponseAdapter<DeliveredData> {
  private val RESPONSE_NAMES = listOf("delivered")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: DeliveredData) {
    writer.name("delivered")
    StringAdapter.toJson(writer, customScalarAdapters, value.delivered)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    DeliveredData {
    var delivered: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> delivered = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no "delivered" key was read, missingField throws, so DeliveredData is never built without
    // that value.
    return DeliveredData(
      delivered = delivered ?: missingField(reader, "delivered")
    )
  }
}
