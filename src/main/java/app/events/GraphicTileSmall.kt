/*
 * Pairs a small graphic tile model with an id for the container list.
 */
package app.events

import app.ui.GraphicTileSmallUiModel

data class GraphicTileSmall(
    override val id: Int,
    val model: GraphicTileSmallUiModel,
) : Identifiable
