/*
 * Holds a slim mini banner row, pairing its binding and owning ProductAdapter with a
 * PageContainerTextBannerSlimAdapter built once, on the first read of adapter.value.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.dashboard.PageContainerTextBannerSlimAdapter
import com.renneno.ecommerce.ui.modules.product.ProductAdapter
import databinding.ItemPageContainerSlimBinding

class ProductMiniBannerSlimViewHolder(
    val productAdapter: ProductAdapter,
    val binding: ItemPageContainerSlimBinding
) : RecyclerView.ViewHolder(binding.root) {
    val adapter = lazy { PageContainerTextBannerSlimAdapter() }
}
