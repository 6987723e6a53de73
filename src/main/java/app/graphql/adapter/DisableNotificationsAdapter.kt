/*
 * Handles the "disableNotifications" wrapper. This adapter reads and writes the key, and
 * DisableNotificationsErrorsAdapter, through obj(), handles the nested object that holds its
 * errors list. The nested object is required, while the errors list inside it may be null.
 */
package app.graphql.adapter

import app.chat.graphql.DisableNotifications
import app.chat.graphql.DisableNotificationsData
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DisableNotificationsAdapter : ResponseAdapter<DisableNotificationsData> {
  private val RESPONSE_NAMES = listOf("disableNotifications")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: DisableNotificationsData) {
    writer.name("disableNotifications")
    DisableNotificationsErrorsAdapter.obj()
      .toJson(writer, customScalarAdapters, value.disableNotifications)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
    : DisableNotificationsData {
    // Stays null unless the key appears; the local name differs from the JSON key but holds the
    // same value.
    var notifications: DisableNotifications? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> notifications = DisableNotificationsErrorsAdapter.obj()
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "disableNotifications" key makes missingField throw before the data object is
    // built.
    return DisableNotificationsData(
      disableNotifications = notifications ?: missingField(reader, "disableNotifications")
    )
  }
}
