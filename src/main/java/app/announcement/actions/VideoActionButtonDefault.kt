/*
 * Caption and button id for a video button's default action.
 */
package app.announcement.actions

data class VideoActionButtonDefault(
    val caption: String,
    val buttonId: String,
)
