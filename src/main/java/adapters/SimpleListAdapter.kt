package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChipLabelBinding
import filter.FilterSizeViewHolder
import filter.ProductFiltersChipItem
import pl.com.renneno.ecommerce.R

/**
 * The app's one-layout list adapter (R8 merged its lists into `app/announcement/MixedItemsAdapter`, which waits with
 * its other lists' rows): [mode] 1 is the filter sheet's chosen options, a chip each, whose close icon removes it.
 */
class SimpleListAdapter(callback: DiffUtil.ItemCallback<Any>, private val mode: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilterSizeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_product_filter_one_chip, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterSizeViewHolder
        val item = getItem(position) as ProductFiltersChipItem
        val option = item.filterOption
        // The option's label, or its value where it has none.
        holder.binding.text = if (!option.label.isNullOrBlank()) option.label else option.valueString
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
        holder.binding.chip.isCloseIconVisible = true
        holder.binding.chip.setOnCloseIconClickListener { item.onCloseChipClicked(option.parentRequestVar.orEmpty(), option) }
    }
}
