/*
 * Reads and writes one MessagesEdge, an item of the edges list in MessageConnectionAdapter, which
 * holds a required node object.
 */
package app.graphql.adapter

import app.chat.graphql.MessagesEdge
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object NodeDataAdapter : Adapter<MessagesEdge> {
  val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesEdge {
    var node: app.chat.graphql.MessageNode? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node object, which NodeTypenameAdapter needs because it calls
        // reader.rewind() to read the same fields a second time.
        0 -> node = NodeTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // An edge without a node key makes missingField throw.
    return MessagesEdge(
      node = node ?: missingField(reader, "node")
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessagesEdge,
  ) {
    writer.name("node")
    NodeTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}
