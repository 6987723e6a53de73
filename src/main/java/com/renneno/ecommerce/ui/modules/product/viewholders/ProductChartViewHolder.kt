/*
 * Wraps a chart row's binding with a ProductChartAdapter that is built on the first read of
 * adapter.value.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import adapters.ProductChartAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPageContainerChartsBinding

class ProductChartViewHolder(val binding: ItemPageContainerChartsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = lazy { ProductChartAdapter() }
}
