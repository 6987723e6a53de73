/*
 * Builds a MessageNode from one node object in two passes. It first picks out __typename, then
 * rewinds and lets MessageAdapter read the message fields from the same object, and toJson writes
 * both into one object in the same order.
 */
package app.graphql.adapter

import app.announcement.actions.MessageAdapter
import app.chat.graphql.MessageNode
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object NodeTypenameAdapter : Adapter<MessageNode> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageNode {
    var __typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // The fragment fields are read from the start of the same object.
    reader.rewind()
    // rewind needs the buffered reader that NodeDataAdapter provides by wrapping this adapter with
    // obj(true).
    val message = MessageAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required, while message is whatever MessageAdapter returned.
    return MessageNode(
      __typename = __typename ?: missingField(reader, "__typename"),
      message = message
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageNode,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MessageAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
