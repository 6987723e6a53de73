/*
 * Image-template button with nullable default, URL and call variants; the default variant is
 * ActionButtonDefault, imported under another name.
 */
package app.announcement.actions

import app.announcement.actions.ActionButtonDefault as OnActionButtonDefault

data class ImageTemplateButton(
    val __typename: String,
    val onActionButtonDefault: OnActionButtonDefault?,
    val onActionButtonUrl: ImageActionButtonUrl?,
    val onActionButtonCall: OnActionButtonCall?,
)
