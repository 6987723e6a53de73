/*
 * Pairs a carousel background colour with a mutable list of tag entries.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class TagsCarouselUiModel(
    val backgroundColor: ColorValue,
    val tags: ArrayList<TagItemData>,
)
