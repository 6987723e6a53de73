/*
 * Pairs a graphic tile model with an id, so it fits the screen's container list.
 */
package app.events

import app.ui.GraphicTileUiModel

data class GraphicTile(
    override val id: Int,
    val model: GraphicTileUiModel,
) : Identifiable
