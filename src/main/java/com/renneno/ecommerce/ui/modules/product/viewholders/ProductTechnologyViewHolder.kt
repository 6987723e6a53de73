/*
 * Holds a technology row with its binding and owning ProductAdapter; its
 * ProductDetailedInfoTechnologyAdapter is created once per holder, when technologyAdapter.value is
 * first read.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.product.ProductAdapter
import com.renneno.ecommerce.ui.modules.product.adapters.ProductDetailedInfoTechnologyAdapter
import databinding.ItemProductTechnologyBinding

class ProductTechnologyViewHolder(
    val productAdapter: ProductAdapter,
    val binding: ItemProductTechnologyBinding
) : RecyclerView.ViewHolder(binding.root) {
    val technologyAdapter = lazy { ProductDetailedInfoTechnologyAdapter() }
}
