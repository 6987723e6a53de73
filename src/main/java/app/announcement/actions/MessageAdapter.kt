/*
 * Converts a chat message between JSON and Message through static companion functions rather than
 * instance overrides, so callers use MessageAdapter.fromJson and toJson directly. The reader
 * collects six fields in any order and requires every one of them. The nested author and payload
 * objects go through their own adapters, and status goes through the MessageStatus enum. The
 * writer emits the same six keys in RESPONSE_NAMES order.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*

import ai.priledex.obfs.type.MessageStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

abstract class MessageAdapter : Adapter<Message> {
    companion object {

        @JvmField
        val RESPONSE_NAMES = listOf("__typename", "id", "time", "author", "payload", "status")

        @JvmStatic
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message {
            var typename: String? = null
            var id: String? = null
            // time is read by AnyAdapter as an untyped JSON value and is written back the same
            // way.
            var time: Any? = null
            var author: Author? = null
            var payload: Payload? = null
            var status: MessageStatus? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> time = AnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> author = AuthorAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    // The payload is parsed through obj(true), which buffers the object first,
                    // while author uses obj(false) and is read straight from the stream.
                    4 -> payload = MessageTemplateAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    5 -> {
                        // Unrecognised raw values map to UNKNOWN__.
                        val rawValue = reader.nextString()!!
                        // Matching is exact on rawValue, so a string with different letter case
                        // also falls to UNKNOWN__ rather than failing.
                        status = MessageStatus.entries.firstOrNull { it.rawValue == rawValue } ?: MessageStatus.UNKNOWN__
                    }
                    else -> break
                }
            }

            // If any of the six keys is absent, including __typename, missingField throws with
            // that key's name.
            return Message(
                typename ?: missingField(reader, "__typename"),
                id ?: missingField(reader, "id"),
                time ?: missingField(reader, "time"),
                author ?: missingField(reader, "author"),
                payload ?: missingField(reader, "payload"),
                status ?: missingField(reader, "status"),
            )
        }

        @JvmStatic
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Message) {
            writer.name("__typename").run {
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            }
            writer.name("id").run {
                StringAdapter.toJson(writer, customScalarAdapters, value.id)
            }
            writer.name("time").run {
                AnyAdapter.toJson(writer, customScalarAdapters, value.time)
            }
            writer.name("author").run {
                AuthorAdapter.obj(false).toJson(writer, customScalarAdapters, value.author)
            }
            writer.name("payload").run {
                MessageTemplateAdapter.obj(true).toJson(writer, customScalarAdapters, value.payload)
            }
            // status is written as its rawValue, so a status read as UNKNOWN__ is written as
            // UNKNOWN__'s own rawValue, not the string that was received.
            writer.name("status").run {
                value.status.let {
                    writer.value(it.rawValue)
                }
            }
        }
    }
}
