/*
 * Binds a medium photo banner item to its data-binding layout and wires up three click targets.
 * bind sets the container and flushes the bindings at once, then installs ClickForwarder listeners
 * with indices 0, 1 and 2 on the root, the button and mboundView1.
 */
package app.ui

import app.databinding.PhotoBannerMediumBinding
import app.ui.pagecontainer.PhotoBannerMediumItem
import app.ui.base.BaseViewHolder

class PageViewHolder(
    val binding: PhotoBannerMediumBinding
) : BaseViewHolder(binding.root) {

    fun bind(item: PhotoBannerMediumItem) {
        binding.setPageContainer(item.container)
        // Applies the new container to the views right away instead of waiting for the next frame.
        binding.executePendingBindings()

        initActions(item)
    }

    private fun initActions(item: PhotoBannerMediumItem) {
        binding.root.setOnClickListener(ClickForwarder(item, 0))
        binding.button.setOnClickListener(ClickForwarder(item, 1))
        binding.mboundView1.setOnClickListener(ClickForwarder(item, 2))
    }
}
