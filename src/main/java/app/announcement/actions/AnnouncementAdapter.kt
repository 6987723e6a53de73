/*
 * Turns an announcement's JSON object into OnAnnouncement and back. Its two fields may come in any
 * order, and both are required.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnAnnouncement fragment of a message payload; the payload's own adapter writes them. */
object AnnouncementAdapter : Adapter<OnAnnouncement> {
    private val RESPONSE_NAMES = listOf("text", "visibility")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAnnouncement {
        var text: String? = null
        var visibility: AnnouncementVisibility? = null
        while (true) {
            // Loops until selectName gives an index outside RESPONSE_NAMES. A field that appears
            // twice keeps its later value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // A visibility text that no entry matches, such as "HIDDEN", becomes UNKNOWN__. A
                // JSON null fails the !!.
                1 -> visibility = reader.nextString()!!.let { raw -> AnnouncementVisibility.entries.firstOrNull { it.rawValue == raw } ?: AnnouncementVisibility.UNKNOWN__ }
                else -> break
            }
        }
        // If either field is absent, missingField throws, so no half-filled announcement is
        // returned.
        return OnAnnouncement(text ?: missingField(reader, "text"), visibility ?: missingField(reader, "visibility"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAnnouncement) {
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("visibility")
        // UNKNOWN__ is written as "UNKNOWN__", not as the text it was read from.
        writer.value(value.visibility.rawValue)
    }
}
