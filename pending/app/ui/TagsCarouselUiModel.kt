package app.ui

import app.ui.graphics.ColorValue

/**
 * Background color plus ordered tags.
 */
data class TagsCarouselUiModel(
    val backgroundColor: ColorValue,
    val tags: ArrayList<TagItemData>,
)
