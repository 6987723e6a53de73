package pagecontainer

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageContainerBinding4
import app.ui.pagecontainer.ProductCarouselItem
import kotlinx.coroutines.Job
import pl.com.renneno.ecommerce.R
import products.ProductListAdapter

/**
 * A products carousel row (written from PageContainerAdapter's calls; the first commit's TaxonomyProductViewHolder
 * waits): its title, "see all" with the count (the container's link) and its products side by side. The list's scroll
 * state comes back from the adapter and is handed back to it when the list moves.
 */
class ProductCarouselViewHolder(val binding: PageContainerBinding4) : RecyclerView.ViewHolder(binding.root) {
    private val adapter = ProductListAdapter()

    /** What PageContainerAdapter cancels when the row is recycled: this row starts no work of its own, so they stay idle. */
    val itemsJob = Job()
    val scrollJob = Job()

    fun bind(item: ProductCarouselItem, state: Parcelable?, onSaveState: (RecyclerView.ViewHolder) -> Unit) {
        val container = item.container
        binding.setLabel(container.title ?: item.titleFallbackRes?.let(itemView.context::getString))
        binding.setPageContainer(container)
        binding.setSelected(false)
        binding.executePendingBindings()
        binding.titleView.visibility = if (binding.label.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.actionButton.text = itemView.context.getString(R.string.page_container_see_all, item.productsCount)
        binding.actionButton.visibility = View.VISIBLE
        binding.actionButton.setOnClickListener { item.onShowAllProductsClick(container) }
        adapter.items = item.products
        adapter.onItemClick = item.onProductClick
        adapter.isOnWishlist = { item.isProductOnWishlist(it.id ?: 0) }
        adapter.onWishlistToggleClick = item.onItemLongClick
        binding.listView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false).apply { onRestoreInstanceState(state) }
        binding.listView.adapter = adapter
        binding.listView.clearOnScrollListeners()
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onSaveState(this@ProductCarouselViewHolder)
            }
        })
    }
}
