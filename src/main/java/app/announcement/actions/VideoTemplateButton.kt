/*
 * Video-template button with a type name and nullable default, URL and call variants; the URL
 * variant is typed ActionButtonUrlThird.
 */
package app.announcement.actions

import app.announcement.actions.ActionButtonUrlThird

data class VideoTemplateButton(
    val __typename: String,
    val onActionButtonDefault: VideoActionButtonDefault?,
    val onActionButtonUrl: ActionButtonUrlThird?,
    val onActionButtonCall: VideoActionButtonCall?,
)
