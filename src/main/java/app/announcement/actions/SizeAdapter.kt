package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.FileDimensions as ImageMessage

import com.apollographql.apollo.api.json.JsonReader as d_2
import com.apollographql.apollo.api.json.JsonWriter as e_2
import com.apollographql.apollo.api.Adapter as a_2
import com.apollographql.apollo.api.CustomScalarAdapters as i_2

/**
 * Reads and writes an ImageMessage as a JSON object with integer width and height; both fields are
 * required.
 */
object SizeAdapter : a_2<ImageMessage> {
    @JvmField
    val RESPONSE_NAMES = listOf("width", "height")

    override fun fromJson(reader: d_2, customScalarAdapters: i_2): ImageMessage {
        var width: Int? = null
        var height: Int? = null

        while (true) {
            // The returned index points into RESPONSE_NAMES, so reordering that list changes which
            // variable each case fills; any other result ends the object.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A width or height missing after the loop is reported through uc.a rather than defaulted.
        return ImageMessage(
            width ?: missingField(reader, "width"),
            height ?: missingField(reader, "height"),
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: i_2, value: ImageMessage) {
        writer.name("width").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
        }
        writer.name("height").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }
}
