package app.announcement.actions

import app.json.d_2
import app.json.e_2
import app.util.uc
import zh.a_2
import zh.c_2
import zh.i_2

/**
 * Same wire shape as SizeAdapter, but produces Dimensions; width and height are both required
 * integers.
 */
object DimensionsAdapter : a_2<Dimensions> {
    @JvmField
    val RESPONSE_NAMES = listOf("width", "height")

    override fun k(reader: d_2, customScalarAdapters: i_2): Dimensions {
        var width: Int? = null
        var height: Int? = null

        while (true) {
            // The cases map by position in RESPONSE_NAMES, so the list order and the case numbers
            // must change together.
            when (reader.M0(RESPONSE_NAMES)) {
                0 -> width = c_2.b.k(reader, customScalarAdapters)
                1 -> height = c_2.b.k(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field goes to uc.a instead of taking a default.
        return Dimensions(
            width ?: uc.a(reader, "width"),
            height ?: uc.a(reader, "height"),
        )
    }

    override fun f(writer: e_2, customScalarAdapters: i_2, value: Dimensions) {
        writer.a1("width").run {
            c_2.b.f(writer, customScalarAdapters, value.width)
        }
        writer.a1("height").run {
            c_2.b.f(writer, customScalarAdapters, value.height)
        }
    }
}
