/*
 * Display data for a stories section and its story entries.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color

data class AppStoriesUiModel(
    val title: String?,
    val titleColor: Color,
    val background: List<String?>,
    val items: ArrayList<AppStoryUiModel>
)
