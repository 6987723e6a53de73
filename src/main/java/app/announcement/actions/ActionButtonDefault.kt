/*
 * Holds a button's caption and id, printed under an OnActionButtonDefault label.
 */
package app.announcement.actions

data class ActionButtonDefault(
    val caption: String,
    val buttonId: String,
) {
    override fun toString(): String = "OnActionButtonDefault(caption=$caption, buttonId=$buttonId)"
}
