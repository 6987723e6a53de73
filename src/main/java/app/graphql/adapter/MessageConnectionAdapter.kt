/*
 * Converts a MessagesConnection to and from Apollo JSON, with an optional next string and a
 * required edges list. Each edge in the list is parsed by NodeDataAdapter, and MessagesDataAdapter
 * nests this adapter under the messages key.
 */
package app.graphql.adapter

import app.chat.graphql.MessagesConnection
import app.chat.graphql.MessagesEdge
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object MessageConnectionAdapter : Adapter<MessagesConnection> {
  val RESPONSE_NAMES = listOf("next", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesConnection {
    var next: String? = null
    var edges: List<MessagesEdge>? = null

    while(true) {
      // selectName gives the key's index in RESPONSE_NAMES, so 0 is next and 1 is edges; any other
      // result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> next = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        1 -> edges = NodeDataAdapter.obj(false).list().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // A missing edges key makes missingField throw, while a missing next just stays null.
    return MessagesConnection(
      next = next,
      edges = ArrayList(edges ?: missingField(reader, "edges"))
    )}

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessagesConnection,
  ) {
    // No beginObject call is made here, because callers wrap this adapter with obj(), which opens
    // and closes the object.
    writer.name("next")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.next as String?)
    writer.name("edges")
    NodeDataAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
