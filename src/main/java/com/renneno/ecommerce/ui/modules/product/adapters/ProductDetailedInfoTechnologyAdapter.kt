/*
 * Shows a product's technologies as a list of data-bound rows, one per entry in technologies, and
 * reports a tap with the row's position through onClickItemListener. The caller replaces the list
 * and must refresh the adapter itself.
 */
package com.renneno.ecommerce.ui.modules.product.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Technology
import databinding.TechnologyItemBinding
import pl.com.renneno.ecommerce.R

class ProductDetailedInfoTechnologyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var technologies: List<Technology> = emptyList()

    var onClickItemListener: (Int) -> Unit = {}

    override fun getItemCount(): Int = technologies.count()

    /**
     * The click lambda captures the position at bind time, so that index is what the listener
     * receives even if the list changes before the row is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TechnologyViewHolder).run {
            val technology = technologies[position]
            binding.apply {
                this.technology = technology
                executePendingBindings()
                root.setOnClickListener { onClickItemListener.invoke(position) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TechnologyViewHolder(
            TechnologyItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    private class TechnologyViewHolder(val binding: TechnologyItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
