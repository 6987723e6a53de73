package app.announcement.actions

import app.announcement.actions.ActionButtonCall3 as ActionButtonCall
import app.announcement.actions.ActionButtonUrlThird as ActionButtonUrl4

/**
 * Nullable variant fields; which one applies follows __typename.
 */
data class Button4(
    val __typename: String,
    val onActionButtonDefault: OnActionButtonDefault3?,
    val onActionButtonUrl: ActionButtonUrl4?,
    val onActionButtonCall: ActionButtonCall?,
)
