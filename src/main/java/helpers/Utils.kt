package helpers

/** R8's string helper (declared nowhere; written from GalleryItem.Video's toString): [builder] + [value] + [suffix]. */
object Utils {
    @JvmStatic
    fun concat(builder: StringBuilder, value: String?, suffix: String): String = builder.append(value).append(suffix).toString()
}
