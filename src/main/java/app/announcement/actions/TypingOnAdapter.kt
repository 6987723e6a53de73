/*
 * Converts the typing indicator payload, a single required placeholder flag, between JSON and
 * TypingOn. The flag is held as a nullable Boolean while reading, so a missing field makes
 * missingField throw instead of silently reading as false.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the TypingOn fragment of a message payload; the payload's own adapter writes them. */
object TypingOnAdapter : Adapter<TypingOn> {
    private val RESPONSE_NAMES = listOf("placeholder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypingOn {
        var placeholder: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter reads a JSON true or false.
                0 -> placeholder = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TypingOn(placeholder ?: missingField(reader, "placeholder"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypingOn) {
        writer.name("placeholder")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
