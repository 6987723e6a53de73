package app.announcement.actions

/**
 * Buttons use the Button2 shape, unlike the other templates.
 */
data class OnPersistentButtonsTemplate(
    val message: String,
    val buttons: ArrayList<Button2>,
)
