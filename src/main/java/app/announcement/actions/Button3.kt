package app.announcement.actions

/**
 * Nullable variant fields; which one applies follows __typename.
 */
data class Button3(
    val __typename: String,
    val onActionButtonDefault: OnActionButtonDefault2?,
    val onActionButtonUrl: ActionButtonUrlSecond?,
    val onActionButtonCall: ActionButtonCall2?,
)
