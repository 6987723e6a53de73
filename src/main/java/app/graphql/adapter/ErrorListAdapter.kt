/*
 * Converts ErrorList to and from an object with one optional "errors" array. ActiveAdapter uses
 * it, wrapped in obj(), for its nested "active" value.
 */
package app.graphql.adapter

import app.chat.graphql.ErrorList
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ErrorListAdapter : ResponseAdapter<ErrorList> {
  private val RESPONSE_NAMES = listOf("errors")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: ErrorList) {
    writer.name("errors")
    NullableAnyAdapter.list().nullable().toJson(
      writer, customScalarAdapters, value.errors)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorList {
    var errors: List<Any?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element passes through NullableAnyAdapter, so objects, strings, numbers and nulls
        // are all kept in the list as untyped values.
        0 -> errors = NullableAnyAdapter.list().nullable().fromJson(reader,
          customScalarAdapters)
        else -> break
      }
    }

    // There is no missingField here: a missing key and an explicit null both leave errors null.
    return ErrorList(
      errors = errors
    )
  }
}
