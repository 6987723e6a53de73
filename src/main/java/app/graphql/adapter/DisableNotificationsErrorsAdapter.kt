/*
 * Reads and writes an object whose only field is an optional "errors" array of arbitrary JSON
 * values, each element handled by NullableAnyAdapter. It never calls missingField, so {} and
 * {"errors": null} both give errors = null.
 */
package app.graphql.adapter

import app.chat.graphql.DisableNotifications
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DisableNotificationsErrorsAdapter : ResponseAdapter<DisableNotifications> {
  private val RESPONSE_NAMES = listOf("errors")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: DisableNotifications) {
    writer.name("errors")
    // list() writes a JSON array element by element, and nullable() writes JSON null when the
    // whole list is null.
    NullableAnyAdapter.list().nullable()
      .toJson(writer, customScalarAdapters, value.errors)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
    : DisableNotifications {
    var errors: List<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errors =
          NullableAnyAdapter.list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DisableNotifications(
      errors = errors
    )
  }
}
