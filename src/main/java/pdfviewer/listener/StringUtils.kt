package pdfviewer.listener

/** Builds a model's toString: a builder holding the first label, value, label, value and label, in that order. */
object StringUtils {
    @JvmStatic
    fun newBuilder(label1: String, value1: Boolean, label2: String, value2: Boolean, label3: String): StringBuilder =
        StringBuilder(label1).append(value1).append(label2).append(value2).append(label3)

    /** Ends a model's toString: the last [value], then [suffix]. */
    @JvmStatic
    fun finishBuilder(suffix: String, builder: StringBuilder, value: Boolean): String = builder.append(value).append(suffix).toString()

    /** The parts that are there, joined by [separator] (a store's address and city). */
    @JvmStatic
    fun joinNotNull(first: String?, separator: String, second: String?): String = listOfNotNull(first, second).joinToString(separator)

    /** Ends a model's toString: the builder's text, then [value] and [suffix]. */
    @JvmStatic
    fun appendWithSuffix(suffix: String, builder: StringBuilder, value: Boolean): String =
        builder.append(value).append(suffix).toString()
}
