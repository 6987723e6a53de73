/*
 * Converts ActiveData to and from a JSON object with one "active" key. The nested value goes to
 * ErrorListAdapter, wrapped by obj(), which opens and closes the inner object around that
 * adapter's field reads and writes.
 */
package app.graphql.adapter

import app.chat.graphql.ActiveData
import app.chat.graphql.ErrorList
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ActiveAdapter : ResponseAdapter<ActiveData> {
  /**
   * A name's position in this list is the index selectName returns, so the 0 branch below must
   * stay in step with it.
   */
  private val RESPONSE_NAMES = listOf("active")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: ActiveData) {
    writer.name("active")
    ErrorListAdapter.obj().toJson(writer, customScalarAdapters, value.active)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveData {
    var active: ErrorList? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> active = ErrorListAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws when no "active" key was read, so a response without it fails to parse
    // instead of giving a null.
    return ActiveData(active = active ?: missingField(reader, "active"))
  }
}
