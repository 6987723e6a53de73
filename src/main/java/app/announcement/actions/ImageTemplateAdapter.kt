/*
 * Turns the image template's JSON object into an OnImageTemplate and back. fromJson collects url,
 * dimensions and buttons in any order into nullable locals, then checks the required ones once the
 * loop ends. toJson always writes all three names in list order, writing null when there are no
 * dimensions.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnImageTemplate fragment of a message payload; the payload's own adapter writes them. */
object ImageTemplateAdapter : Adapter<OnImageTemplate> {
    /**
     * An index in this list is the case number the when in fromJson branches on, so reordering the
     * list means reordering the branches.
     */
    private val RESPONSE_NAMES = listOf("url", "dimensions", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnImageTemplate {
        var url: String? = null
        var dimensions: FileDimensions? = null
        var buttons: List<ImageTemplateButton>? = null
        // Runs until selectName gives an index outside this list, which ends the reading of this
        // object's fields.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                // Only dimensions may be absent or JSON null; it then stays null in the result.
                1 -> dimensions = SizeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                2 -> buttons = PayloadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when url or buttons never appeared, and the buttons read are copied
        // into a new ArrayList.
        return OnImageTemplate(url ?: missingField(reader, "url"), dimensions, ArrayList(buttons ?: missingField(reader, "buttons")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnImageTemplate) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("dimensions")
        SizeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.dimensions)
        writer.name("buttons")
        PayloadAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
    }
}
