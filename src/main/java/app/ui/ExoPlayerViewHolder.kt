/*
 * Converts the video banner's container with toVideoItem and sets PlayerSlot with it, the item and
 * the PlayerFactory as ComposeView content, replacing earlier content.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.core.PlayerFactory
import app.ui.pagecontainer.VideoBannerItem

class ExoPlayerViewHolder(
    val composeView: ComposeView,
    val exoPlayerHelper: PlayerFactory,
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(composeView) {

    fun bind(item: VideoBannerItem) {

        val uiModel = item.container.toVideoItem()
        composeView.setContent {
                PlayerSlot(uiModel, item, exoPlayerHelper)
        }
    }
}
