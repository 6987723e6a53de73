/*
 * Maps a location template's single required message string between JSON and OnLocationTemplate.
 * fromJson stops at the first name not in its list, and if message was never read, missingField
 * throws rather than building a template with no text.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnLocationTemplate fragment of a message payload; the payload's own adapter writes them. */
object LocationTemplateAdapter : Adapter<OnLocationTemplate> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLocationTemplate {
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated message name would overwrite the earlier value, since each match
                // simply reassigns the local.
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnLocationTemplate(message ?: missingField(reader, "message"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLocationTemplate) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
