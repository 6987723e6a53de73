package app.ui

import app.databinding.PageContainerItemBinding2
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.GraphicTileSmallItem

class ContainerViewHolder(val binding: PageContainerItemBinding2) : BaseViewHolder(binding.root) {

    fun bind(item: GraphicTileSmallItem) {
        val container = item.container
        binding.apply {
            this.container = container
            executePendingBindings()
            // Click listeners are set only when a query link exists. A holder that was bound
            // earlier with a link has its old listeners cleared.
            if (container.queryLink.isNullOrBlank().not()) {
                root.setOnClickListener(ClickAction(item, 0))
                button.setOnClickListener(ClickAction(item, 1))
            } else {
                root.setOnClickListener(null)
                button.setOnClickListener(null)
            }
        }
    }
}
