/*
 * Shows a list of Regulation objects in a RecyclerView, one data-bound row per item showing its
 * title, and reports which Regulation was tapped through a replaceable callback.
 */
package com.renneno.ecommerce.ui.modules.regulations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Regulation
import common.RegulationBinding

class RegulationsAdapter : RecyclerView.Adapter<RegulationsAdapter.RegulationViewHolder>() {

    class RegulationViewHolder(val binding: RegulationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Reassigning this list does not notify the adapter, so the caller must trigger a refresh
     * itself.
     */
    var items: List<Regulation> = emptyList()

    var onItemClickListener: (Regulation) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegulationViewHolder {
        val binding = RegulationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RegulationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RegulationViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            setTitle(item.title)
            executePendingBindings()
            // The click handler holds the bound Regulation itself, not its position.
            root.setOnClickListener { onItemClickListener(item) }
        }
    }

    override fun getItemCount(): Int = items.size

}
