package app.announcement.actions

import app.json.d_2
import app.json.e_2
import app.util.uc
import zh.a_2
import zh.c_2
import zh.i_2

/**
 * Reads and writes an ImageMessage as a JSON object with integer width and height; both fields are
 * required.
 */
object SizeAdapter : a_2<ImageMessage> {
    @JvmField
    val RESPONSE_NAMES = listOf("width", "height")

    override fun k(reader: d_2, customScalarAdapters: i_2): ImageMessage {
        var width: Int? = null
        var height: Int? = null

        while (true) {
            // The returned index points into RESPONSE_NAMES, so reordering that list changes which
            // variable each case fills; any other result ends the object.
            when (reader.M0(RESPONSE_NAMES)) {
                0 -> width = c_2.b.k(reader, customScalarAdapters)
                1 -> height = c_2.b.k(reader, customScalarAdapters)
                else -> break
            }
        }

        // A width or height missing after the loop is reported through uc.a rather than defaulted.
        return ImageMessage(
            width ?: uc.a(reader, "width"),
            height ?: uc.a(reader, "height"),
        )
    }

    override fun f(writer: e_2, customScalarAdapters: i_2, value: ImageMessage) {
        writer.a1("width").run {
            c_2.b.f(writer, customScalarAdapters, value.width)
        }
        writer.a1("height").run {
            c_2.b.f(writer, customScalarAdapters, value.height)
        }
    }
}
