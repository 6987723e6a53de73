package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.pagecontainer.GraphicTileItem
import recycler.BaseViewHolder

class ComposeContentViewHolder(
    val composeView: ComposeView,
) : BaseViewHolder(
    composeView
) {

    /**
     * Header info is computed once per bind, outside setContent, and captured by the composable.
     */
    fun bind(item: GraphicTileItem) {
        val headerInfo = item.container.toHeaderInfo()
        composeView.setContent {
            ContentSection(headerInfo = headerInfo, item.onClick)
        }
    }


}
