package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.pagecontainer.DiscoverMore

class BadgeViewHolder(
    val composeView: ComposeView,

    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(composeView) {

    fun bind(item: DiscoverMore) {

        // A missing container id maps to -1, and then the view is cleared so a recycled view does
        // not show its old content.
        val opId = item.container.id ?: -1
        if(opId == -1){composeView.setContent {}; return}

        composeView.setContent {

                ItemSlot (item,opId)

        }
    }
}
