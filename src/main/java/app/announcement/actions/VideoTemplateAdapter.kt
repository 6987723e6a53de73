/*
 * Maps a video template, a required url and a required button list, between JSON and
 * VideoTemplate. Buttons are read and written through ActionButtonUnionAdapter with obj(true), so
 * each button object is buffered before its adapter reads it, and list() handles the array around
 * them.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the VideoTemplate fragment of a message payload; the payload's own adapter writes them. */
object VideoTemplateAdapter : Adapter<VideoTemplate> {
    private val RESPONSE_NAMES = listOf("url", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoTemplate {
        var url: String? = null
        var buttons: List<VideoTemplateButton>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> buttons = ActionButtonUnionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing url or buttons field makes missingField throw, and the list read is copied
        // into a new ArrayList.
        return VideoTemplate(url ?: missingField(reader, "url"), ArrayList(buttons ?: missingField(reader, "buttons")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoTemplate) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("buttons")
        ActionButtonUnionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
    }
}
