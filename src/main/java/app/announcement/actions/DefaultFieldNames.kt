package app.announcement.actions

/** The fields of a default action button, in the order the fragment selects them. */
object DefaultFieldNames {
    val FIELD_NAMES: List<String> = listOf("caption", "buttonId")
}
