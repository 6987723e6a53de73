/*
 * Reads a carousel template's JSON object, with its card ratio and list of cards, into
 * OnCarouselTemplate, and writes both back. Each card goes through CardAdapter, both when reading
 * and when writing.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnCarouselTemplate fragment of a message payload; the payload's own adapter writes them. */
object CarouselTemplateAdapter : Adapter<OnCarouselTemplate> {
    private val RESPONSE_NAMES = listOf("ratio", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCarouselTemplate {
        var ratio: ChatCarouselRatio? = null
        var elements: List<CarouselElement?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A ratio that no ChatCarouselRatio entry matches becomes UNKNOWN__. A JSON null
                // fails the !!.
                0 -> ratio = reader.nextString()!!.let { raw -> ChatCarouselRatio.entries.firstOrNull { it.rawValue == raw } ?: ChatCarouselRatio.UNKNOWN__ }
                // The composed adapter reads a JSON array whose entries may each be null. Null
                // cards stay in the list as nulls.
                1 -> elements = CardAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elements are copied into a new ArrayList. An absent field throws through
        // missingField, while an empty array gives an empty list.
        return OnCarouselTemplate(ratio ?: missingField(reader, "ratio"), ArrayList(elements ?: missingField(reader, "elements")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCarouselTemplate) {
        writer.name("ratio")
        writer.value(value.ratio.rawValue)
        writer.name("elements")
        // Writes with the same composed adapter, so null cards go out as JSON nulls and an
        // UNKNOWN__ ratio as "UNKNOWN__".
        CardAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.elements)
    }
}
