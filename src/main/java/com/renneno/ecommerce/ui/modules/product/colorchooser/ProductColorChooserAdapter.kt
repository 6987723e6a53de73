package com.renneno.ecommerce.ui.modules.product.colorchooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product
import databinding.ItemColorChooserBinding

/** The colour chooser's own row list (declared nowhere; written from its dialog): a row a colour variant, a tap hands it to [onItemClickListener]. */
class ProductColorChooserAdapter : RecyclerView.Adapter<ProductColorChooserAdapter.ViewHolder>() {

    var onItemClickListener: (Product) -> Unit = {}

    var items = emptyList<Product>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = items[position]
        holder.binding.product = product
        holder.binding.executePendingBindings()
        holder.binding.container.setOnClickListener { onItemClickListener(product) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemColorChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(val binding: ItemColorChooserBinding) : RecyclerView.ViewHolder(binding.root)
}
