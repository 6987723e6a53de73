package app.graphql.adapter

import app.adapters.ScalarEnumAdapter
import app.chat.graphql.AttachmentError
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Same layout as ErrorListAdapter: a nullable list of possibly null error kinds, stored in an
 * AttachmentError.
 */
object FcmErrorsAdapter : ResponseAdapter<AttachmentError> {
  private val RESPONSE_NAMES = listOf("errors")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: AttachmentError) {
    writer.name("errors")
    // Wrapped in nullable so a null list is written as JSON null.
    Adapters.nullable(Adapters.list(ScalarEnumAdapter.kindAdapter))
            .toJson(writer, customScalarAdapters, value.errors)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters)
          : AttachmentError {
    var errors: List<ErrorKind?>? = null
    while (true) {
      // A missing "errors" field leaves errors null rather than failing.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> errors =
                Adapters.nullable(Adapters.list(ScalarEnumAdapter.kindAdapter))
                        .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AttachmentError(
            errors = errors
    )
  }
}
