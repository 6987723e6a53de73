/*
 * Caption and button id for a persistent button's default action.
 */
package app.announcement.actions

data class PersistentActionButtonDefault(
    val caption: String,
    val buttonId: String,
)
