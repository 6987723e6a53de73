/*
 * Location template that carries only a message string.
 */
package app.announcement.actions

data class OnLocationTemplate(
    val message: String,
)
