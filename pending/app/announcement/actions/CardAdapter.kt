package app.announcement.actions

import app.json.d_2
import app.json.e_2
import app.util.uc
import zh.a_2
import zh.c_2
import zh.i_2

/**
 * Maps a carousel card: title and buttons are required, while subtitle and imageUrl may be absent
 * and stay null.
 */
object CardAdapter : a_2<CarouselElement> {
    @JvmField
    val RESPONSE_NAMES = listOf("title", "subtitle", "imageUrl", "buttons")

    override fun k(reader: d_2, customScalarAdapters: i_2): CarouselElement {
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var buttons: List<ActionButtonVariant>? = null

        while (true) {
            when (reader.M0(RESPONSE_NAMES)) {
                0 -> title = c_2.a.k(reader, customScalarAdapters)
                // This adapter is used for the nullable fields and the non-null one is used for
                // title, so subtitle and imageUrl may be null.
                1 -> subtitle = c_2.f.k(reader, customScalarAdapters)
                2 -> imageUrl = c_2.f.k(reader, customScalarAdapters)
                // The list adapter wraps the button adapter with the flag set to true, the same
                // pairing the writer uses, so a button list read here is written back in the same
                // form.
                3 -> buttons = c_2.a(c_2.c(ActionButtonVariantAdapter, true)).k(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only title and buttons fall back to uc.a; an absent subtitle or imageUrl is kept as
        // null.
        return CarouselElement(
            title ?: uc.a(reader, "title"),
            subtitle,
            imageUrl,
            buttons ?: uc.a(reader, "buttons"),
        )
    }

    override fun f(writer: e_2, customScalarAdapters: i_2, value: CarouselElement) {
        writer.a1("title").run {
            c_2.a.f(writer, customScalarAdapters, value.title)
        }
        writer.a1("subtitle").run {
            c_2.f.f(writer, customScalarAdapters, value.subtitle)
        }
        writer.a1("imageUrl").run {
            c_2.f.f(writer, customScalarAdapters, value.imageUrl)
        }
        writer.a1("buttons").run {
            // Lists are written through h rather than f, and the adapter chain must match the one
            // in k.
            c_2.a(c_2.c(ActionButtonVariantAdapter, true)).h(writer, customScalarAdapters, value.buttons)
        }
    }
}
