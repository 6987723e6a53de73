/*
 * Maps the same width and height JSON as DimensionsAdapter onto FileDimensions, here aliased as
 * ImageMessage, so either adapter accepts the same input. Reading requires both integers, and
 * writing emits width first, then height.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.FileDimensions as ImageMessage

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object SizeAdapter : Adapter<ImageMessage> {
    @JvmField
    val RESPONSE_NAMES = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageMessage {
        var width: Int? = null
        var height: Int? = null

        // A repeated key overwrites the earlier value, so {"width":1,"width":2,"height":3} yields
        // width 2 and height 3.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing width or height makes missingField throw instead of returning partial
        // dimensions.
        return ImageMessage(
            width ?: missingField(reader, "width"),
            height ?: missingField(reader, "height"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageMessage) {
        writer.name("width").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
        }
        writer.name("height").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }
}
