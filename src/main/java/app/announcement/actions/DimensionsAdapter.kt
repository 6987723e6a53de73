/*
 * Reads and writes a width and height pair as a FileDimensions, imported here under the name
 * Dimensions. Both integers are required when reading, and writing always emits width, then
 * height.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.FileDimensions as Dimensions

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object DimensionsAdapter : Adapter<Dimensions> {
    @JvmField
    val RESPONSE_NAMES = listOf("width", "height")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Dimensions {
        var width: Int? = null
        var height: Int? = null

        // Fields may arrive in either order: for {"height":480,"width":640} both are set, and the
        // loop stops when selectName returns an index with no case.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"width":640}, height stays null and missingField throws for "height".
        return Dimensions(
            width ?: missingField(reader, "width"),
            height ?: missingField(reader, "height"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Dimensions) {
        writer.name("width").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
        }
        writer.name("height").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }
}
