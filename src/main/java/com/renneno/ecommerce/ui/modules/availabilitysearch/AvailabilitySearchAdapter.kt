/*
 * Lists search results as plain strings and reports which one was tapped. The owner replaces items
 * as a whole and must call a notify method itself, because setting items alone does not refresh
 * the list.
 */
package com.renneno.ecommerce.ui.modules.availabilitysearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ProductLabelBinding as ItemAvailabilitySearchBinding
import pl.com.renneno.ecommerce.R

class AvailabilitySearchAdapter : RecyclerView.Adapter<AvailabilitySearchAdapter.ItemViewHolder>() {

    var items: List<String> = emptyList()
    /**
     * Defaults to a no-op, so taps are ignored until the owner sets a listener.
     */
    var onItemClickListener: (String) -> Unit = {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]

        holder.binding.run {
            this.item = item
            // Applies the new item at once, so a recycled row never shows its previous string
            // during layout.
            executePendingBindings()

            root.setOnClickListener { onItemClickListener.invoke(item) }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_availability_search,
                parent,
                false
            )
        )
    }

    class ItemViewHolder(val binding: ItemAvailabilitySearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
