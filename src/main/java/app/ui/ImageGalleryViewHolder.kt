/*
 * Binds a gallery row by converting its item's container with toProductList. It then sets Compose
 * content that shows the resulting image list with preview arrows.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.pagecontainer.ImageGalleryItem
import app.ui.base.BaseViewHolder
import app.core.PlayerFactory

class ImageGalleryViewHolder(private val composeView: ComposeView, private val exoPlayerHelper: PlayerFactory) : BaseViewHolder(composeView) {

    fun bind(item: ImageGalleryItem) {
        val uiModel = item.container.toProductList()

        composeView.setContent {
            PreloadImageAndPreviewArrows(uiModel.imageList)
        }
    }
}
