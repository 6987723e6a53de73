/*
 * Binds a chosen-for-you section made of a two-column product grid and a Compose title. The grid's
 * layout manager and spacing are set once in init, while bind reloads the lazily created, reused
 * adapter with the item's products and callbacks and resets the title each time the holder is
 * rebound.
 */
package app.ui

import adapters.AdapterFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseViewHolder
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import app.databinding.ComposeRecyclerBinding
import app.ui.pagecontainer.ChosenForYouListItem
import products.ProductListAdapter
import app.util2.dpToPx

class GridSectionViewHolder(
    val binding: ComposeRecyclerBinding,
) : BaseViewHolder(binding.root) {

    /**
     * Built by AdapterFactory(8) on first access and reused on every bind; bind casts it to
     * ProductListAdapter, so any other type throws ClassCastException.
     */
    val adapter: Lazy<Any> = lazy(AdapterFactory(8))

    init {
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 2)

            val horizontal = context.dpToPx(8f).toInt()
            val vertical = context.dpToPx(16f).toInt()

            // Added only in init, because each addItemDecoration call stacks another decoration
            // and doing it in bind would multiply the spacing on every rebind.
            addItemDecoration(SpacingItemDecoration(Spacing(horizontal, vertical)))
        }
    }

    fun bind(item: ChosenForYouListItem) {
        with(binding.recyclerView) {
            // The same adapter instance is reattached on each bind with the new item's products,
            // click, wishlist-toggle and wishlist-state callbacks.
            adapter = (this@GridSectionViewHolder.adapter.value as ProductListAdapter).apply {
                items = item.products
                onItemClick = item.onProductClick
                onWishlistToggleClick = item.onWishlistToggle
                isOnWishlist = item.isProductOnWishlist
            }
        }

        // setContent replaces the previous composition, so a reused holder shows only the current
        // item's title.
        binding.composeView.setContent {
            AppTheme {
                ChosenForYouContent(
                    title = item.container.title,
                    onDiscoverAllProductsClick = null,
                )
            }
        }
    }
}
