/*
 * Holds a product carousel row with its binding and owning ProductAdapter, plus a LinearSnapHelper
 * so that scrolling settles on one item.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import bestsellers.BestsellerAdapter
import com.renneno.ecommerce.ui.modules.product.ProductAdapter
import databinding.ItemProductCarouselBinding as ItemCartCarouselBinding

class ProductCarouselViewHolder(
    val productAdapter: ProductAdapter,
    val binding: ItemCartCarouselBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Attaches the list helper to the carousel's recycler view
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Built on the first read of adapter.value, so each holder creates its own BestsellerAdapter
     * only once.
     */
    val adapter = lazy { BestsellerAdapter() }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
