package pagecontainer

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductCarouselBinding
import app.ui.pagecontainer.PlayWithColorsItem
import app.ui.pagecontainer.withQueryLink
import products.ProductListAdapter
import products.RecyclerContainerAdapter

/**
 * A "play with colours" row (written from PageContainerAdapter's calls; the first commit's PageContainerCarouselHolder
 * waits): the container's title and subtitle, its product (a tap opens the container's link, the heart toggles it on the wishlist) and
 * its colours side by side (a colour opens its link). The colours' scroll state comes back from the adapter and is
 * handed back to it when they move.
 */
class PlayWithColorsViewHolder(val binding: ProductCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
    private val products = ProductListAdapter()
    private val colours = RecyclerContainerAdapter()

    fun bind(item: PlayWithColorsItem, state: Parcelable?, onSaveState: (RecyclerView.ViewHolder) -> Unit) {
        val container = item.container
        binding.mPageContainer = container
        binding.invalidateAll()
        binding.executePendingBindings()
        val product = item.product
        val onWishlist = product != null && item.isProductOnWishlist(product.id ?: 0)
        binding.closeButton.isSelected = onWishlist
        binding.closeButton.setOnClickListener { product?.let { item.onItemLongClick?.invoke(it, !onWishlist) } }
        products.items = listOfNotNull(product)
        products.onItemClick = { item.onItemClick(container) }
        binding.pagesRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.pagesRecycler.adapter = products
        colours.items = container.elements
        colours.onItemClick = { item.onItemClick(withQueryLink(container, it.queryLink)) }
        binding.imagesRecycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false).apply { onRestoreInstanceState(state) }
        binding.imagesRecycler.adapter = colours
        binding.imagesRecycler.clearOnScrollListeners()
        binding.imagesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onSaveState(this@PlayWithColorsViewHolder)
            }
        })
    }
}
