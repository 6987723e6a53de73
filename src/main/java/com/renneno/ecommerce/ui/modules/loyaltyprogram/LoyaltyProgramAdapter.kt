/*
 * Lists pairs as rows, showing each pair's first value as the title and handing its second value
 * to the click listener. The list and listener are set from outside, and rows take them at bind
 * time.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLoyaltyProgramBinding

class LoyaltyProgramAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this does not notify the adapter; assign it before attaching or refresh afterwards.
     */
    var items: List<Pair<String, String>> = listOf()
    var onItemClickListener: (String) -> Unit = { _ -> }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyProgramViewHolder).run {
            val item = items[position]
            bind(item.first)
            // Set on every bind so a recycled row passes the second value of the pair it now
            // shows.
            binding.root.setOnClickListener {
                onItemClickListener(item.second)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoyaltyProgramViewHolder(
            ItemLoyaltyProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class LoyaltyProgramViewHolder(val binding: ItemLoyaltyProgramBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.apply {
                // this.title names the binding's variable, because a bare title would be the
                // parameter.
                this.title = title
                executePendingBindings()
            }
        }
    }
}
