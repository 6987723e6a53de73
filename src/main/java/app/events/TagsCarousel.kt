/*
 * Pairs the id required by Identifiable with a TagsCarouselUiModel.
 */
package app.events

import app.ui.TagsCarouselUiModel

data class TagsCarousel(
    override val id: Int,
    val model: TagsCarouselUiModel,
) : Identifiable
