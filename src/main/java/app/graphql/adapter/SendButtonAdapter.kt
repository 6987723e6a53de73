/*
 * Converts the `sendButton` mutation's response data between JSON and `SendButtonData`. The outer
 * adapter reads the single `sendButton` field and hands its object to the nested `Payload`.
 * Reading `Payload` relies on a buffered object reader: it reads `__typename`, rewinds, then lets
 * `MessageAdapter` read the same object's fields again. Writing mirrors this, putting `__typename`
 * and the message's fields into one JSON object.
 */
package app.graphql.adapter

import app.announcement.actions.MessageAdapter
import app.chat.graphql.SendButtonData
import app.chat.graphql.SendButton
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/** Reads the data of the SendButton mutation: `sendButton { __typename ...Message }`. */
object SendButtonAdapter : Adapter<SendButtonData> {
    /**
     * Field names that are not listed end the loop. If the object never contained `sendButton`,
     * the missing-field call at the end throws instead of returning.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendButtonData {
        var sendButton: SendButton? = null
        while (true) {
            when (reader.selectName(listOf("sendButton"))) {
                // `obj(true)` buffers the nested object, so `Payload` can rewind it; without
                // buffering, its `rewind()` call would fail.
                0 -> sendButton = Payload.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null payload reaches `missingField`, which throws; no `SendButtonData` is built with a
        // null message.
        return SendButtonData(sendButton = sendButton ?: missingField(reader, "sendButton"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendButtonData) {
        writer.name("sendButton")
        // `obj` wraps the payload's fields in begin and end object markers; `Payload.toJson`
        // writes only the fields.
        Payload.obj(true).toJson(writer, customScalarAdapters, value.sendButton)
    }

    /** The message: its __typename, then the Message fragment read again from the start of the object. */
    private object Payload : Adapter<SendButton> {
        /**
         * The payload object is read in two passes over the same buffered fields.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendButton {
            var typename: String? = null
            while (true) {
                when (reader.selectName(listOf("__typename"))) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Going back to the object's first field lets the fragment adapter find fields that
            // the `__typename` pass already went past.
            reader.rewind()
            val message = MessageAdapter.fromJson(reader, customScalarAdapters)
            // `__typename` is checked only after the message has been read, so a message read
            // error surfaces before a missing typename does.
            return SendButton(message = message, __typename = typename ?: missingField(reader, "__typename"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendButton) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The message fragment's fields go into the same object as `__typename`, with no
            // nested object of their own.
            MessageAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
