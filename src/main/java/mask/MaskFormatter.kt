package mask

/** Puts a postcode into its country's mask: each `#` takes the next letter or digit typed, other characters stand as written ("##-###": "00850" gives "00-850"). */
class MaskFormatter(private val mask: String) {
    fun format(text: String): String {
        val chars = text.filter { it.isLetterOrDigit() }
        if (chars.isEmpty()) return ""
        val out = StringBuilder()
        var i = 0
        for (m in mask) {
            if (i == chars.length) break
            if (m == '#') out.append(chars[i++]) else out.append(m)
        }
        return out.append(chars.substring(i)).toString()
    }
}
