package pagecontainer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameBannerBinding
import app.ui.pagecontainer.FrameBanner

/** A frame banner row (written from PageContainerAdapter's calls): its framed image opens the banner's link. */
class FrameBannerViewHolder(val binding: FrameBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FrameBanner) {
        binding.setPage(item.container)
        binding.executePendingBindings()
        binding.root.setOnClickListener { item.onItemClick(item.container) }
    }
}
