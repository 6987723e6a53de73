package app.graphql.adapter

import app.chat.graphql.AttachmentError
import app.chat.graphql.EnableNotificationsData
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * "enableAndroidViaFcmNotifications" is required; its value is read by FcmErrorsAdapter.
 */
object EnableFcmNotificationsAdapter : ResponseAdapter<EnableNotificationsData> {
  private val RESPONSE_NAMES = listOf("enableAndroidViaFcmNotifications")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: EnableNotificationsData) {
    writer.name("enableAndroidViaFcmNotifications")
    // The field name written above must match the one in RESPONSE_NAMES, or a written value cannot
    // be read back.
    Adapters.obj(FcmErrorsAdapter)
            .toJson(writer, customScalarAdapters, value.enableAndroidViaFcmNotifications)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters)
          : EnableNotificationsData {
    var notifications: AttachmentError? = null
    // Reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> notifications = Adapters.obj(FcmErrorsAdapter)
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws through missingField when the field never appeared.
    return EnableNotificationsData(
            enableAndroidViaFcmNotifications = notifications ?: missingField(reader, "enableAndroidViaFcmNotifications")
    )
  }
}
