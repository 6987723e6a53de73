package app.graphql.adapter

import app.chat.graphql.DisableNotifications
import app.chat.graphql.DisableNotificationsData
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * "disableNotifications" is required; its inner "errors" list is not.
 */
object DisableNotificationsAdapter : ResponseAdapter<DisableNotificationsData> {
  private val RESPONSE_NAMES = listOf("disableNotifications")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: DisableNotificationsData) {
    writer.name("disableNotifications")
    // The value is delegated to DisableNotificationsErrorsAdapter, which writes the nested
    // "errors" field.
    Adapters.obj(DisableNotificationsErrorsAdapter)
      .toJson(writer, customScalarAdapters, value.disableNotifications)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters)
    : DisableNotificationsData {
    var notifications: DisableNotifications? = null
    // Reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> notifications = Adapters.obj(DisableNotificationsErrorsAdapter)
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws through missingField when the field is absent; an object that is present but empty
    // still counts as present.
    return DisableNotificationsData(
      disableNotifications = notifications ?: missingField(reader, "disableNotifications")
    )
  }
}
