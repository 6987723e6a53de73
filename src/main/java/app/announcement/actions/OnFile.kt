package app.announcement.actions

import app.announcement.actions.ChatMessageFileType as v_2

/**
 * Dimensions are optional and may be absent for non-visual files.
 */
data class OnFile(
    val fileId: String,
    val url: String,
    val fileType: v_2,
    val dimensions: FileDimensions?,
)
