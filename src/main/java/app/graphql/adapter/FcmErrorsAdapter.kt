/*
 * Reads and writes AttachmentError as an object with one optional "errors" list of untyped JSON
 * values. EnableFcmNotificationsAdapter calls it through obj() for the nested result.
 */
package app.graphql.adapter

import app.chat.graphql.AttachmentError
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FcmErrorsAdapter : ResponseAdapter<AttachmentError> {
  private val RESPONSE_NAMES = listOf("errors")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: AttachmentError) {
    writer.name("errors")
    // nullable() writes JSON null for a null list; otherwise list() writes an array, with each
    // element written by NullableAnyAdapter.
    NullableAnyAdapter.list().nullable()
            .toJson(writer, customScalarAdapters, value.errors)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
          : AttachmentError {
    // Stays null when the key is absent, so the returned AttachmentError can hold errors = null
    // without the parse failing.
    var errors: List<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errors =
                NullableAnyAdapter.list().nullable()
                        .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AttachmentError(
            errors = errors
    )
  }
}
