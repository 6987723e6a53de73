/*
 * Image template: a URL, optional dimensions (FileDimensions imported under another name) and its
 * buttons.
 */
package app.announcement.actions

import app.announcement.actions.FileDimensions as ImageMessage

data class OnImageTemplate(
    val url: String,
    val dimensions: ImageMessage?,
    val buttons: ArrayList<ImageTemplateButton>,
)
