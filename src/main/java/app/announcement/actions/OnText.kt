/*
 * Text content that holds a single string value.
 */
package app.announcement.actions

data class OnText(
    val value: String,
)
