package app.announcement.actions

/**
 * Usually at most one of the three variants is set, matching __typename.
 */
data class Button1(
    val __typename: String,
    val onActionButtonDefault: OnActionButtonDefault?,
    val onActionButtonUrl: ActionButtonUrl2?,
    val onActionButtonCall: OnActionButtonCall?,
)
