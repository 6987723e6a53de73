/*
 * Handles the "inactive" wrapper. InactiveErrorsAdapter parses its nested object into
 * ImageMessage, whose only field set here is an errors list.
 */
package app.graphql.adapter

import app.chat.graphql.ImageMessage
import app.chat.graphql.InactiveData
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object InactiveAdapter : ResponseAdapter<InactiveData> {
  private val RESPONSE_NAMES = listOf("inactive")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: InactiveData) {
    writer.name("inactive")
    InactiveErrorsAdapter.obj().toJson(writer, customScalarAdapters, value.inactive)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InactiveData {
    var inactive: ImageMessage? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() enters the nested object before InactiveErrorsAdapter reads its keys and leaves it
        // afterwards, so the outer loop resumes at the next outer key.
        0 -> inactive = InactiveErrorsAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "inactive" key makes missingField throw.
    return InactiveData(inactive = inactive ?: missingField(reader, "inactive"))
  }
}
