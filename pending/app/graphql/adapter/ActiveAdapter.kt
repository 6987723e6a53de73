package app.graphql.adapter

import app.chat.graphql.ActiveData
import app.chat.graphql.ErrorList
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * "active" is required, but the ErrorList inside it may have null errors.
 */
object ActiveAdapter : ResponseAdapter<ActiveData> {
  private val RESPONSE_NAMES = listOf("active")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: ActiveData) {
    writer.name("active")
    // obj without a second argument, unlike the call in SendReferralMutationAdapter.
    Adapters.obj(ErrorListAdapter).toJson(writer, customScalarAdapters, value.active)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ActiveData {
    var active: ErrorList? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> active = Adapters.obj(ErrorListAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws through missingField when "active" never appeared.
    return ActiveData(active = active ?: missingField(reader, "active"))
  }
}
