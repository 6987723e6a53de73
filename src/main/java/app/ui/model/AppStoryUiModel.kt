/*
 * Display data for one story card, with an optional tag.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color

data class AppStoryUiModel(
    val id: Int,
    val imageUrl: String?,
    val title: String,
    val textColor: Color,
    val titleFontSize: Int,
    val tag: AppStoryTagUiModel?
)
