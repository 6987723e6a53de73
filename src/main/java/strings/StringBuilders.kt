package strings

/** The builder's last appends and its text (an outlined helper; declared nowhere, written from MapProperties). */
object StringBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Float, end: Char): String =
        builder.append(value).append(end).toString()
}
