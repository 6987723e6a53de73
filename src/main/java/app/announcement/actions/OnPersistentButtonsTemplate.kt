package app.announcement.actions

/**
 * Buttons use the PersistentButton shape, unlike the other templates.
 */
data class OnPersistentButtonsTemplate(
    val message: String,
    val buttons: ArrayList<PersistentButton>,
)
