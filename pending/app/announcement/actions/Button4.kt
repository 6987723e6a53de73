package app.announcement.actions

/**
 * Nullable variant fields; which one applies follows __typename.
 */
data class Button4(
    val __typename: String,
    val onActionButtonDefault: OnActionButtonDefault3?,
    val onActionButtonUrl: ActionButtonUrl4?,
    val onActionButtonCall: ActionButtonCall?,
)
