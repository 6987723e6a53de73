/*
 * Persistent button with a type name and nullable default, URL and call variants.
 */
package app.announcement.actions

data class PersistentButton(
    val __typename: String,
    val onActionButtonDefault: PersistentActionButtonDefault?,
    val onActionButtonUrl: ActionButtonUrl?,
    val onActionButtonCall: PersistentActionButtonCall?,
)
