/*
 * Lists city names for the InPost search and uses the row layout id as the view type. An empty
 * list still shows one placeholder row, which gets no binding and no click handling. Each city row
 * sends its name through a click listener built from this adapter.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import app.databinding.ItemCartInpostSearchBinding
import app.databinding.ItemCartInpostSearchEmptyBinding

class CartInpostSearchAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var cities: List<String> = listOf()

    var onItemClickListener: (String) -> Unit = {}

    /** The newer InPost screen's form of this list (its `SimpleListAdapter(4)`): the cities as [items], a tap to [onItemClick]. */
    constructor(mode: Int) : this()
    /**
     * Setting items also calls notifyDataSetChanged, which assigning cities directly does not.
     */
    var items: List<String>
        get() = cities
        set(value) { cities = value; notifyDataSetChanged() }
    var onItemClick: (String) -> Unit
        get() = onItemClickListener
        set(value) { onItemClickListener = value }

    override fun getItemCount(): Int {
        // Adds one slot for the placeholder: no cities gives 1 row, and three cities give 3.
        return if (cities.isEmpty()) 1 else cities.size
    }

    override fun getItemViewType(position: Int): Int =
        if (position == 0 && cities.isEmpty()) R.layout.item_cart_inpost_search_empty else R.layout.item_cart_inpost_search

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders fall through the when untouched.
        when (holder) {
            is CitySearchViewHolder -> {
                val city = cities[position]
                with(holder.binding) {
                    this.city = city
                    executePendingBindings()
                    this.root.setOnClickListener(CartInpostClickListener(this@CartInpostSearchAdapter, city))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type not returned by getItemViewType throws IllegalStateException.
        return when (viewType) {
            R.layout.item_cart_inpost_search -> {
                val binding = ItemCartInpostSearchBinding.inflate(layoutInflater, parent, false)
                CitySearchViewHolder(binding)
            }

            R.layout.item_cart_inpost_search_empty -> {
                val binding = ItemCartInpostSearchEmptyBinding.inflate(layoutInflater, parent, false)
                EmptyViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    class CitySearchViewHolder(val binding: ItemCartInpostSearchBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The binding is not kept because the placeholder row has nothing to bind.
     */
    class EmptyViewHolder(binding: ItemCartInpostSearchEmptyBinding) : RecyclerView.ViewHolder(binding.root)
}
