package app.announcement.actions

/**
 * Default button identified by buttonId when pressed.
 */
data class OnActionButtonDefault1(
    val caption: String,
    val buttonId: String,
)
