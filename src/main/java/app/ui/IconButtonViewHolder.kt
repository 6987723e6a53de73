package app.ui

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.IconButton
import pagecontainer.ContainerTexts

/** An icon button row of PageContainerAdapter (written from its calls): a click opens the container's link. */
class IconButtonViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: IconButton) = composeView.setContent { ContainerTexts(item.container, { item.onContainerClick(item.container) }) }
}
