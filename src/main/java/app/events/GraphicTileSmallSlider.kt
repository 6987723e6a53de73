/*
 * Pairs a small tile slider model with an id for the container list.
 */
package app.events

import app.ui.GraphicTileSmallSliderUiModel

data class GraphicTileSmallSlider(
    override val id: Int,
    val model: GraphicTileSmallSliderUiModel,
) : Identifiable
