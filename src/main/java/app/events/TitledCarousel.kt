/*
 * Pairs a titled carousel model with an id for the container list.
 */
package app.events

import app.ui.TitledCarouselUiModel

data class TitledCarousel(
    override val id: Int,
    val model: TitledCarouselUiModel,
) : Identifiable
