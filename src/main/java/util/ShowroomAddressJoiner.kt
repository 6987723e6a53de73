package util

/** The older summary's address lines (declared nowhere; written from its calls). */
object ShowroomAddressJoiner {
    /** [parts] in order, the text parts with their separators; a missing text part is left out with the separator before it. */
    fun join(vararg parts: String?): String {
        val out = StringBuilder()
        var separator = ""
        parts.forEachIndexed { i, part ->
            if (i % 2 == 1) separator = part.orEmpty()
            else if (!part.isNullOrBlank()) out.append(if (out.isEmpty()) "" else separator).append(part)
        }
        return out.toString()
    }
}
