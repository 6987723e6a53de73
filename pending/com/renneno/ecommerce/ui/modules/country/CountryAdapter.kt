/*
 * Shows CountryItem rows and keeps one highlighted. A tap records that row's position, hands the
 * country to onItemClickListener, then rebinds every row so the highlight moves.
 */
package com.renneno.ecommerce.ui.modules.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import countries.CountryItem
import databinding.CountryItemBinding

class CountryAdapter : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first country shows as selected before
     * any tap.
     */
    var selectedPosition = 0

    var items: List<CountryItem> = emptyList()

    var onItemClickListener: ((CountryItem) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = CountryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = items[position]
        holder.binding.apply {
            name = country.name
            code = country.code
            selected = position == selectedPosition
            executePendingBindings()
            root.setOnClickListener {
                selectedPosition = position
                onItemClickListener(country) // trigger callback
                // Rebinding all rows is what clears the old row's selected flag, since the click
                // handler itself only stores the new index.
                notifyDataSetChanged() // update adapter view
            }
        }
    }

    class CountryViewHolder(val binding: CountryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
