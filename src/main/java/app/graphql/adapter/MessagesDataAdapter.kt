/*
 * Reads and writes the top-level MessagesData object. Its one required field, messages, goes to
 * MessageConnectionAdapter wrapped by obj(false), which handles the nested object's braces without
 * buffering it.
 */
package app.graphql.adapter

import app.chat.graphql.MessagesData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object MessagesDataAdapter : Adapter<MessagesData> {
  val RESPONSE_NAMES = listOf("messages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesData {
    var messages: app.chat.graphql.MessagesConnection? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only name in RESPONSE_NAMES, so every other result ends the loop.
        0 -> messages = MessageConnectionAdapter.obj(false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // If the messages key never appeared, missingField throws instead of returning MessagesData.
    return MessagesData(
      messages = messages ?: missingField(reader, "messages")
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessagesData,
  ) {
    writer.name("messages")
    MessageConnectionAdapter.obj(false).toJson(writer, customScalarAdapters, value.messages)
  }
}
