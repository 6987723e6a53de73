package pagecontainer

import androidx.recyclerview.widget.RecyclerView
import app.ui.pagecontainer.DiscountBanner
import databinding.ItemPageContainerDiscountBannerBinding

/**
 * A discount banner row (written from PageContainerAdapter's calls; the first commit's PageContainerClickHolder waits:
 * its binding reads a container of another version, with name, price and discount): the container's texts, and a
 * click opens its link.
 */
class DiscountBannerViewHolder(val binding: ItemPageContainerDiscountBannerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiscountBanner) = binding.root.setContent { ContainerTexts(item.container, { item.onItemClick(item.container) }) }
}
