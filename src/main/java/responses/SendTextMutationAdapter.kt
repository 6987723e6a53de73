/*
 * Parses and writes the JSON data of the chat's send-text mutation. The outer adapter finds the
 * sendText object and hands it to a nested adapter, which reads the type name and then passes the
 * same object, rewound, to the shared Message fragment adapter. A response without sendText or
 * without __typename fails through missingField.
 */
package responses

import app.announcement.actions.MessageAdapter
import app.chat.graphql.SendTextData
import app.chat.graphql.SendTextPayload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/** Reads the data of the SendText mutation: `sendText { __typename ...Message }`. */
object SendTextMutationAdapter : Adapter<SendTextData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendTextData {
        var sendText: SendTextPayload? = null
        while (true) {
            when (reader.selectName(listOf("sendText"))) {
                // obj(true) buffers the object, which is what lets the nested adapter call rewind
                // on it and read its fields twice.
                0 -> sendText = Payload.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SendTextData(sendText = sendText ?: missingField(reader, "sendText"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendTextData) {
        writer.name("sendText")
        Payload.obj(true).toJson(writer, customScalarAdapters, value.sendText)
    }

    /** The sent message: its __typename, then the Message fragment read again from the start of the object. */
    private object Payload : Adapter<SendTextPayload> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendTextPayload {
            var typename: String? = null
            while (true) {
                when (reader.selectName(listOf("__typename"))) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Goes back to the object's first field, so the fragment adapter also sees the fields
            // the loop above stepped past.
            reader.rewind()
            val message = MessageAdapter.fromJson(reader, customScalarAdapters)
            return SendTextPayload(message = message, __typename = typename ?: missingField(reader, "__typename"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendTextPayload) {
            // Only the fragment's fields are written from here; the stored type name is not
            // written separately by this adapter.
            MessageAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
