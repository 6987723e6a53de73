package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.FileDimensions as Dimensions

import com.apollographql.apollo.api.json.JsonReader as d_2
import com.apollographql.apollo.api.json.JsonWriter as e_2
import com.apollographql.apollo.api.Adapter as a_2
import com.apollographql.apollo.api.CustomScalarAdapters as i_2

/**
 * Same wire shape as SizeAdapter, but produces Dimensions; width and height are both required
 * integers.
 */
object DimensionsAdapter : a_2<Dimensions> {
    @JvmField
    val RESPONSE_NAMES = listOf("width", "height")

    override fun fromJson(reader: d_2, customScalarAdapters: i_2): Dimensions {
        var width: Int? = null
        var height: Int? = null

        while (true) {
            // The cases map by position in RESPONSE_NAMES, so the list order and the case numbers
            // must change together.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field goes to uc.a instead of taking a default.
        return Dimensions(
            width ?: missingField(reader, "width"),
            height ?: missingField(reader, "height"),
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: i_2, value: Dimensions) {
        writer.name("width").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.width)
        }
        writer.name("height").run {
            IntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }
}
