/*
 * Holds a detailed info row with its binding and owning ProductAdapter, plus a
 * ProductDetailedInfoAdapter that is created only when detailedAdapter.value is first read.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import adapters.ProductDetailedInfoAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.product.ProductAdapter
import databinding.ItemProductDetailedInfoBinding

class ProductDetailedInfoViewHolder(
    val productAdapter: ProductAdapter,
    val binding: ItemProductDetailedInfoBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val detailedAdapter = lazy { ProductDetailedInfoAdapter() }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
