/*
 * Reads and writes SignupMetadata, the object inside SignupData's metadata field. It holds a
 * required __typename string and an optional errors list whose items may be any JSON value, and
 * MetadataDataAdapter calls it through obj(false).
 */
package app.graphql.adapter

import app.chat.graphql.SignupMetadata
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

internal object MetadataErrorsAdapter : Adapter<SignupMetadata> {
  val RESPONSE_NAMES = listOf("__typename", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupMetadata {
    var __typename: String? = null
    var errors: List<Any?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        // list().nullable() accepts a JSON null for the whole list, and NullableAnyAdapter allows
        // null items, so both errors: null and errors: [null] parse.
        1 -> errors = NullableAnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Only __typename is enforced with missingField; an absent errors key leaves errors null.
    return SignupMetadata(
      __typename = __typename ?: missingField(reader, "__typename"),
      errors = errors
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupMetadata,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The errors name is written every time, and its value is a JSON null when value.errors is
    // null.
    writer.name("errors")
    NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.errors)
  }
}
