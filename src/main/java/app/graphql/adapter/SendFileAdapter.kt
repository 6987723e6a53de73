/*
 * Converts the `sendFile` mutation's response data between JSON and `SendFileData`, in the same
 * way as the send button mutation. The outer adapter reads the `sendFile` field through a buffered
 * object adapter and passes it to the nested `Payload`. `Payload` reads `__typename`, rewinds the
 * buffered object, and has `MessageAdapter` read the same fields as the message fragment. Writing
 * puts the typename and the message fields side by side in one object.
 */
package app.graphql.adapter

import app.announcement.actions.MessageAdapter
import app.chat.graphql.SendFileData
import app.chat.graphql.SendFilePayload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/** Reads the data of the sendFile mutation: `sendFile { __typename ...Message }`. */
object SendFileAdapter : Adapter<SendFileData> {
    /**
     * Field names that are not listed end the loop. An absent `sendFile` field makes the
     * missing-field call below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendFileData {
        var sendFile: SendFilePayload? = null
        while (true) {
            when (reader.selectName(listOf("sendFile"))) {
                // The `true` argument buffers the nested object; `Payload` needs this for its
                // `rewind()`.
                0 -> sendFile = Payload.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null payload goes to `missingField`, which throws rather than returning a value.
        return SendFileData(sendFile = sendFile ?: missingField(reader, "sendFile"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendFileData) {
        writer.name("sendFile")
        // The wrapper adds the object's braces around the fields that `Payload.toJson` writes.
        Payload.obj(true).toJson(writer, customScalarAdapters, value.sendFile)
    }

    /** The message: its __typename, then the Message fragment read again from the start of the object. */
    private object Payload : Adapter<SendFilePayload> {
        /**
         * The same buffered object is read twice: once for `__typename` and once for the message
         * fragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendFilePayload {
            var typename: String? = null
            while (true) {
                when (reader.selectName(listOf("__typename"))) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // `rewind()` returns to the object's first field, so `MessageAdapter` sees every
            // field, including those the first pass skipped.
            reader.rewind()
            val message = MessageAdapter.fromJson(reader, customScalarAdapters)
            // The typename is checked last, so it throws only after the message has been read.
            return SendFilePayload(message = message, __typename = typename ?: missingField(reader, "__typename"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendFilePayload) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The message's fields follow `__typename` inside the same JSON object.
            MessageAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
