package app.announcement.actions

/**
 * Nullable variant fields; which one applies follows __typename.
 */
data class Button2(
    val __typename: String,
    val onActionButtonDefault: OnActionButtonDefault1?,
    val onActionButtonUrl: ActionButtonUrl?,
    val onActionButtonCall: ActionButtonCall1?,
)
