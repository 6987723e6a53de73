/*
 * Display data for a story tag's name and colors.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color

data class AppStoryTagUiModel(
    val name: String,
    val primaryBackgroundColor: Color,
    val secondaryBackgroundColor: Color,
    val textColor: Color
)
