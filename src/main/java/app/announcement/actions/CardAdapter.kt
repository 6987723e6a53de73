/*
 * Converts a carousel element between its JSON form and a CarouselElement. Fields are read in
 * whatever order the reader supplies them and written back in a fixed order. Reading fills one
 * local per field and builds the element once the loop ends. Writing names each key and hands the
 * value to the matching Apollo adapter.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object CardAdapter : Adapter<CarouselElement> {
    @JvmField
    val RESPONSE_NAMES = listOf("title", "subtitle", "imageUrl", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CarouselElement {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var buttons: List<CarouselElementButton>? = null

        // Each selectName result indexes RESPONSE_NAMES, so a key given twice keeps its last
        // value, and the loop ends on any index with no case.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) makes each button object be buffered before the variant adapter parses
                // it.
                3 -> buttons = ActionButtonVariantAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"title":"A","buttons":[]}, subtitle and imageUrl stay null and buttons becomes an
        // empty ArrayList copy. Without "buttons", missingField throws instead.
        return CarouselElement(
            title ?: missingField(reader, "title"),
            subtitle,
            imageUrl,
            ArrayList(buttons ?: missingField(reader, "buttons")),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CarouselElement) {
        writer.name("title").run {
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
        writer.name("subtitle").run {
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        }
        writer.name("imageUrl").run {
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        }
        writer.name("buttons").run {
            ActionButtonVariantAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
        }
    }
}
