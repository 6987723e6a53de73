/*
 * Reads and writes the plain text payload, whose one field, value, holds the message text and must
 * be present. The local is named after the field, so inside toJson value is the OnText and
 * value.value is its string.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnText fragment of a message payload; the payload's own adapter writes them. */
object OnTextAdapter : Adapter<OnText> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnText {
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when no value name was matched before the loop ended.
        return OnText(value ?: missingField(reader, "value"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnText) {
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
