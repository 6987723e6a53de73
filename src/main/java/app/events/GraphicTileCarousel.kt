/*
 * Pairs a graphic tile carousel model with an id for the container list.
 */
package app.events

import app.ui.GraphicTileCarouselUiModel

data class GraphicTileCarousel(
    override val id: Int,
    val model: GraphicTileCarouselUiModel,
) : Identifiable
