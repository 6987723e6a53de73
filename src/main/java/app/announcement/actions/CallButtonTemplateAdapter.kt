/*
 * Reads a call button template's JSON object, with its message, caption and phone number, into
 * CallButtonTemplate. It writes the three back in that fixed order.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the CallButtonTemplate fragment of a message payload; the payload's own adapter writes them. */
object CallButtonTemplateAdapter : Adapter<CallButtonTemplate> {
    private val RESPONSE_NAMES = listOf("message", "caption", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallButtonTemplate {
        var message: String? = null
        var caption: String? = null
        var phoneNumber: String? = null
        // Fields can arrive in any order. selectName maps each listed name to its index (message
        // 0, caption 1, phoneNumber 2), and the loop ends on any other result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. Arguments are checked left to right, so the first absent
        // one is the one reported: a payload with only a message reports caption.
        return CallButtonTemplate(message ?: missingField(reader, "message"), caption ?: missingField(reader, "caption"), phoneNumber ?: missingField(reader, "phoneNumber"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallButtonTemplate) {
        // Each field is written as a string, never as null, which matches what fromJson requires
        // when reading.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("caption")
        StringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
}
