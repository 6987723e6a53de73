/*
 * Reads an audio template's JSON object into AudioTemplate, keeping only its url, and writes that
 * url back under the same name.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the AudioTemplate fragment of a message payload; the payload's own adapter writes them. */
object AudioTemplateAdapter : Adapter<AudioTemplate> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioTemplate {
        var url: String? = null
        // The loop ends when selectName gives anything other than 0, the index of url in the
        // one-name list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A payload without url throws through missingField instead of giving a template with no
        // address.
        return AudioTemplate(url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioTemplate) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
