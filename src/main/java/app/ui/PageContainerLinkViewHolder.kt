package app.ui

import app.databinding.PageInfoBinding
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.SquareBanner

class PageContainerLinkViewHolder(val binding: PageInfoBinding) : BaseViewHolder(binding.root) {

    /**
     * Image and button each get a SquareBannerClickListener; indices 0 and 1 select which action runs.
     */
    fun bind(info: SquareBanner) {
        val banner = info.container
        with(binding) {
            page = banner
            executePendingBindings()
            imageView.setOnClickListener(SquareBannerClickListener(info, 0))
            button.setOnClickListener(SquareBannerClickListener(info, 1))
        }
    }
}
