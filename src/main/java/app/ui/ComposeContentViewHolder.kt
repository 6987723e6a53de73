/*
 * Binds a GraphicTile item by converting its container to header info and setting a ContentSection
 * as the view's content. The section's button click hands the same container back to the item.
 */
package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.pagecontainer.GraphicTile as GraphicTileItem
import app.ui.base.BaseViewHolder

class ComposeContentViewHolder(
    val composeView: ComposeView,
) : BaseViewHolder(
    composeView
) {

    fun bind(item: GraphicTileItem) {
        val headerInfo = item.container.toHeaderInfo()
        composeView.setContent {
            ContentSection(headerInfo = headerInfo) { item.onButtonClick(item.container) }
        }
    }


}
