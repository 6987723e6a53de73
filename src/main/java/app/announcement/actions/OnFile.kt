/*
 * File attachment with an id, a URL, a file type and optional dimensions.
 */
package app.announcement.actions

import app.announcement.actions.ChatMessageFileType

data class OnFile(
    val fileId: String,
    val url: String,
    val fileType: ChatMessageFileType,
    val dimensions: FileDimensions?,
)
