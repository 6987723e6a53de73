/*
 * Shows products in a horizontal strip, one item each, with a discount flag and the first badge.
 * The parent adapter assigns products and onItemClickListener before attaching this adapter. Each
 * bind reads them, so changes appear only after a rebind.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product
import databinding.SubitemTaxonomySearchProductBinding
import pricing.ProductPriceHelper

class TaxonomySearchCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products: List<Product> = emptyList()
    var onItemClickListener: (Product) -> Unit = {}
    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ProductViewHolder, whatever the
        // view type.
        val castedHolder = holder as ProductViewHolder
        val product = products[position]
        // Any percentage above zero marks the product discounted; the badge is null when badges is
        // null or empty.
        val discountPercent = ProductPriceHelper.getDiscountPercent(product)
        val badge = product.badges?.firstOrNull()
        castedHolder.binding.apply {
            isDiscounted = discountPercent > 0
            this.badge = badge
            this.product = product
            root.setOnClickListener { onItemClickListener(product) }
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductViewHolder(
            SubitemTaxonomySearchProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class ProductViewHolder(val binding: SubitemTaxonomySearchProductBinding) :
        RecyclerView.ViewHolder(binding.root)
}
