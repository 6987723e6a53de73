/*
 * Quick-buttons template holding a message and its list of buttons.
 */
package app.announcement.actions

data class OnQuickButtonsTemplate(
    val message: String,
    val buttons: ArrayList<Button>,
)
