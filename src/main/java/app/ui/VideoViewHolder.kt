/*
 * Shows a graphic tile carousel in a ComposeView: bind turns the container into an element list
 * and sets composable content built from it and the item.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.core.PlayerFactory
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.GraphicTileCarousel as GraphicTileCarouselItem

class VideoViewHolder(
    val composeView: ComposeView,
    val exoPlayerHelper: PlayerFactory
) : BaseViewHolder(composeView) {

    fun bind(item: GraphicTileCarouselItem) {
        val elements = item.container.toElementList()
        composeView.setContent(
            { GraphicTileCarouselContent(elements, item) }
        )
    }
}
