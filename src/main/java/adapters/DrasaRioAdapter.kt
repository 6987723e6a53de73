/*
 * Binds each variant row through its data binding, setting the variant and its selected flag. It
 * attaches a click that passes the variant to the item's own callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ProductVariantItemBinding
import drasario.DrasaRioItem
import drasario.ItemViewHolder
import pl.com.renneno.ecommerce.R

/** The size chooser's rows: one a variant (item_size_chooser), ticked when selected; a tap hands the variant on. */
class DrasaRioAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, ItemViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        ProductVariantItemBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_size_chooser, parent, false))
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Every item must be a DrasaRioItem, and any other type throws here.
        val item = getItem(position) as DrasaRioItem
        holder.binding.variant = item.variant
        holder.binding.selected = item.isSelected
        holder.binding.invalidateAll()
        // The new values are applied now, so a recycled row never draws with the previous variant.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { item.onItemClick(item.variant) }
    }
}
