/*
 * Maps the SignupData object, which holds one required metadata field, to and from JSON. The
 * metadata object itself is read and written by MetadataErrorsAdapter through obj(false), which
 * opens and closes its braces.
 */
package app.graphql.adapter

import app.chat.graphql.SignupData
import app.chat.graphql.SignupMetadata
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object MetadataDataAdapter : Adapter<SignupData> {
  val RESPONSE_NAMES = listOf("metadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupData {
    var metadata: SignupMetadata? = null

    while(true) {
      // Only index 0, metadata, is accepted, and any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> metadata = MetadataErrorsAdapter.obj(false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // If metadata never appeared, missingField throws instead of building SignupData.
    return SignupData(
      metadata = metadata ?: missingField(reader, "metadata")
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupData,
  ) {
    writer.name("metadata")
    MetadataErrorsAdapter.obj(false).toJson(writer, customScalarAdapters, value.metadata)
  }
}
