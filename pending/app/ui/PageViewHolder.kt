package app.ui

import bindings.PageContainerBinding
import app.ui.pagecontainer.PhotoBannerMediumItem
import recycler.BaseViewHolder

class PageViewHolder(
    val binding: PageContainerBinding
) : BaseViewHolder(binding.root) {

    /**
     * executePendingBindings applies the new container right away, so the views show this item
     * before the click listeners are attached.
     */
    fun bind(item: PhotoBannerMediumItem) {
        binding.pageContainer = item.container
        binding.executePendingBindings()

        initActions(item)
    }

    /**
     * The listeners are replaced on every bind, so a recycled holder never fires for the
     * previously bound item. Codes 0, 1 and 2 select the root, primary and secondary actions.
     */
    private fun initActions(item: PhotoBannerMediumItem) {
        binding.root.setOnClickListener(PageClickListener(item, 0))
        binding.primaryButton.setOnClickListener(PageClickListener(item, 1))
        binding.secondaryButton.setOnClickListener(PageClickListener(item, 2))
    }
}
