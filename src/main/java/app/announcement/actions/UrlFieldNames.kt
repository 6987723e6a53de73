package app.announcement.actions

/** The fields of a link action button, in the order the fragment selects them. */
object UrlFieldNames {
    val FIELD_NAMES: List<String> = listOf("caption", "url")
}
