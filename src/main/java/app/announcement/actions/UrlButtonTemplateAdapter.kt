/*
 * Maps a link-button template between JSON and UrlButtonTemplate: the message text, the button
 * caption and the url it opens, all three required. fromJson accepts them in any order by their
 * index in its name list, while toJson always writes message, caption and url in that order.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the UrlButtonTemplate fragment of a message payload; the payload's own adapter writes them. */
object UrlButtonTemplateAdapter : Adapter<UrlButtonTemplate> {
    private val RESPONSE_NAMES = listOf("message", "caption", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UrlButtonTemplate {
        var message: String? = null
        var caption: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are evaluated left to right, so when several fields are missing the error
        // names message first, then caption, then url.
        return UrlButtonTemplate(message ?: missingField(reader, "message"), caption ?: missingField(reader, "caption"), url ?: missingField(reader, "url"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UrlButtonTemplate) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("caption")
        StringAdapter.toJson(writer, customScalarAdapters, value.caption)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
