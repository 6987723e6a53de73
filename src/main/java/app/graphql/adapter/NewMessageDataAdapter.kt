/*
 * Converts NewMessageData, which holds one required newMessage field, to and from JSON by passing
 * that field to ActiveState. Unlike the other wrappers here, it uses obj(true), so the newMessage
 * object is buffered before ActiveState reads it.
 */
package app.graphql.adapter

import app.chat.graphql.NewMessageData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object NewMessageDataAdapter : Adapter<NewMessageData> {
  val RESPONSE_NAMES = listOf("newMessage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewMessageData {
    var newMessage: app.chat.graphql.NewMessage? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is newMessage, and any other selectName result stops reading.
        0 -> newMessage = ActiveState.obj(true).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField throws when newMessage was absent.
    return NewMessageData(
      newMessage = newMessage ?: missingField(reader, "newMessage")
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewMessageData,
  ) {
    writer.name("newMessage")
    ActiveState.obj(true).toJson(writer, customScalarAdapters, value.newMessage)
  }
}
