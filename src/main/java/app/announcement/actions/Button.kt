/*
 * Holds a plain caption and button id, with no custom toString.
 */
package app.announcement.actions

data class Button(
    val caption: String,
    val buttonId: String,
)
