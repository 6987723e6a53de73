/*
 * Converts the subscription's newMessage object between JSON and NewMessage. Reading takes
 * __typename first, then rewinds so MessageAdapter parses the same object again from its start.
 * Writing emits __typename and lets MessageAdapter append the fragment's fields into that same
 * object.
 */
package app.graphql.adapter

import app.announcement.actions.MessageAdapter
import app.chat.graphql.NewMessage
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/** The `newMessage { __typename ...Message }` of the subscription: its __typename, then the Message fragment read again from the start. */
internal object ActiveState : Adapter<NewMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewMessage {
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("__typename"))) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind, the fragment adapter would start after the fields the loop above
        // already consumed.
        reader.rewind()
        val message = MessageAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws through missingField rather than producing a null.
        return NewMessage(__typename = typename ?: missingField(reader, "__typename"), message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
