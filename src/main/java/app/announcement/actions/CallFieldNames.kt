package app.announcement.actions

/** The fields of a call action button, in the order the fragment selects them. */
object CallFieldNames {
    val FIELD_NAMES: List<String> = listOf("caption", "phoneNumber")
}
