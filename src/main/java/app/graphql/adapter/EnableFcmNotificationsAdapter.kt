/*
 * Handles the "enableAndroidViaFcmNotifications" wrapper and passes the nested object to
 * FcmErrorsAdapter through obj(), typed as AttachmentError. The nested object must be present, but
 * its errors list may be null.
 */
package app.graphql.adapter

import app.chat.graphql.AttachmentError
import app.chat.graphql.EnableNotificationsData
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EnableFcmNotificationsAdapter : ResponseAdapter<EnableNotificationsData> {
  private val RESPONSE_NAMES = listOf("enableAndroidViaFcmNotifications")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                     value: EnableNotificationsData) {
    writer.name("enableAndroidViaFcmNotifications")
    // obj() adds the braces of the nested object, since FcmErrorsAdapter.toJson writes only the
    // "errors" name and value.
    FcmErrorsAdapter.obj()
            .toJson(writer, customScalarAdapters, value.enableAndroidViaFcmNotifications)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
          : EnableNotificationsData {
    var notifications: AttachmentError? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> notifications = FcmErrorsAdapter.obj()
                .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key was absent, missingField throws with this field name, which must match the string
    // in RESPONSE_NAMES.
    return EnableNotificationsData(
            enableAndroidViaFcmNotifications = notifications ?: missingField(reader, "enableAndroidViaFcmNotifications")
    )
  }
}
