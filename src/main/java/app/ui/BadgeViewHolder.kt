package app.ui

import androidx.compose.ui.platform.ComposeView
import app.ui.pagecontainer.DiscoverMore

class BadgeViewHolder(
    val composeView: ComposeView,

    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(composeView) {

    fun bind(item: DiscoverMore) {

        // A missing container id maps to -1, and then nothing is bound, so a recycled view keeps
        // its old content.
        val opId = item.container.id ?: -1
        if(opId == -1){return}

        composeView.setContent {

                ItemSlot (item,opId)

        }
    }
}
