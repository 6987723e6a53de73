/*
 * Shows products as colour-chooser rows and passes the tapped row's Product to
 * onItemClickListener. Each bind gives the product at that position to the data binding, applies
 * it at once and replaces the row's click listener.
 */
package com.renneno.ecommerce.ui.modules.productcolorchooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product
import databinding.ItemColorChooserBinding

class ProductColorChooserAdapter : RecyclerView.Adapter<ProductColorChooserAdapter.ProductColorChooserViewHolder>() {

    var onItemClickListener: (Product) -> Unit = {}

    /**
     * Setting this does not notify the adapter, so it should be filled before the adapter is
     * attached or refreshed afterwards.
     */
    var products = emptyList<Product>()

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: ProductColorChooserViewHolder, position: Int) {
        val product = products.get(position)
        with(holder.binding) {
            this.product = product
            executePendingBindings()
            // Set again on every bind so a recycled row reports its current product. The product
            // value is captured rather than the position.
            container.setOnClickListener {
                onItemClickListener(product)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductColorChooserViewHolder(
            ItemColorChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

    class ProductColorChooserViewHolder(val binding: ItemColorChooserBinding) : RecyclerView.ViewHolder(binding.root)
}
