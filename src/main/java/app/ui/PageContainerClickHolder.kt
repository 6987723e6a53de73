/*
 * Binds a discount banner: sets the container on the binding, applies it at once, then gives the
 * back button a listener built from the binding with code 0 and the whole banner one built from
 * the item with code 1.
 */
package app.ui

import app.databinding.DiscountBannerBinding
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.DiscountBanner

class PageContainerClickHolder(
    val binding: DiscountBannerBinding,
) : BaseViewHolder(binding.root) {

    fun bind(item: DiscountBanner) {
        binding.setPageContainer(item.container)
        binding.executePendingBindings()
        binding.backButton.setOnClickListener(
            ClickListener(
                0, binding
            )
        )
        binding.root.setOnClickListener(ClickListener(1, item))
    }

}
