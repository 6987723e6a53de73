/*
 * Shows a horizontal row of products in a RecyclerView, each drawn by a Compose AppComponent, with
 * an optional trailing show-all tile. getItemCount and getItemViewType together place that tile at
 * the last position, onCreateViewHolder builds a holder per view type, and onBindViewHolder fills
 * it from items and the callback fields set by the owner.
 */
package com.renneno.ecommerce.ui.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.databinding.SubitemPageContainerShowAllBinding
import compose.AppComponent
import viewholders.ComposeItemViewHolder
import viewholders.ShowAllViewHolder

class ProductCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var pageContainer: PageContainer? = null
    var onProductClick: ((Product) -> Unit)? = null
    var onProductImageClick: ((Product) -> Unit)? = null
    var onProductAction: ((Product, Boolean) -> Unit)? = null
    var onShowAllClick: (() -> Unit)? = null
    /**
     * Must be assigned before the first product is bound, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isOnWishlist: (Product) -> Boolean
    /**
     * Both sizes are read when a show-all holder is created and when each product is bound, so
     * changes reach existing show-all tiles only through new holders.
     */
    var itemMarginEnd = 0
    var itemWidth = 0
    var items: List<Product> = listOf()
    var showAllVisible: Boolean = true

    /**
     * With 3 items and the tile visible, itemCount is 4, so position 3 becomes SHOW_ALL and
     * positions 0 to 2 become ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAllVisible && position + 1 == itemCount) {
            ViewType.SHOW_ALL.ordinal
        } else {
            ViewType.ITEM.ordinal
        }
    }

    override fun getItemCount() = when {
        // Empty items give 0 even when showAllVisible is true, so the tile never appears alone.
        items.isEmpty() || showAllVisible.not() -> items.size
        showAllVisible -> items.size + 1
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ComposeItemViewHolder) {
            // Safe to index because only the last position maps to the tile when it is shown.
            val item = items[position]
            // Wishlist state is read once per bind, so a change shows only after the item is bound
            // again.
            val isOnWishlist = isOnWishlist(item)

            holder.composeView.setContent {
                AppComponent(
                    index = position,
                    pageContainer = pageContainer,
                    item = item,
                    isOnWishlist = isOnWishlist,
                    onClick = onProductClick,
                    onImageClick = onProductImageClick,
                    onProductAction = onProductAction,
                    screenWidth = itemWidth,
                    padding = IntPadding(right = itemMarginEnd),
                    pageContainerView = PageContainerView.Carousel,
                )
            }
        } else if (holder is ShowAllViewHolder) {
            // The callback is looked up at click time, so assigning onShowAllClick later still
            // takes effect.
            holder.binding.root.setOnClickListener { onShowAllClick?.invoke() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (ViewType.entries[viewType]) {
            ViewType.ITEM -> ComposeItemViewHolder(ComposeView(parent.context))
            ViewType.SHOW_ALL -> ShowAllViewHolder(
                SubitemPageContainerShowAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).apply {
                    // Inflating with the parent gives the root RecyclerView layout params, which
                    // extend MarginLayoutParams, so this cast holds.
                    val marginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.width = itemWidth
                    marginLayoutParams.marginEnd = itemMarginEnd
                    // Setting layoutParams again makes the view request a new layout with the
                    // changed width and margin.
                    root.layoutParams = marginLayoutParams
                },
            )
        }

    /**
     * Ordinals serve as view type ids, so reordering the constants changes the numbers used.
     */
    private enum class ViewType {
        ITEM,
        SHOW_ALL,
    }
}
