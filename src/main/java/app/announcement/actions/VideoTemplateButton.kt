package app.announcement.actions

import app.announcement.actions.ActionButtonUrlThird as ActionButtonUrl4

/**
 * Nullable variant fields; which one applies follows __typename.
 */
data class VideoTemplateButton(
    val __typename: String,
    val onActionButtonDefault: VideoActionButtonDefault?,
    val onActionButtonUrl: ActionButtonUrl4?,
    val onActionButtonCall: VideoActionButtonCall?,
)
