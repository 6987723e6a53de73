/*
 * Shows InPost points as data-bound rows, highlights the one whose name matches selectedPointId,
 * and routes taps through a click listener built from this adapter and the row's point. Assigning
 * points or selectedPointId refreshes nothing by itself, so the caller must notify the adapter.
 */
package com.renneno.ecommerce.ui.modules.cartinpost

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.InpostPoint
import app.databinding.ItemCartInpostBinding

class CartInpostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedPointId: String? = null

    var points: List<InpostPoint> = listOf()

    var onItemClickListener: (InpostPoint) -> Unit = {}

    override fun getItemCount() = points.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PointViewHolder instances.
        with(holder as PointViewHolder) {
            val point = points[position]
            binding.point = point
            // Selection is compared by the locker's name (its id), so a point stays highlighted after the list is replaced
            // as long as its id is unchanged.
            binding.selected = point.name == selectedPointId
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // shows the previous point's data.
            binding.executePendingBindings()
            binding.root.setOnClickListener(CartInpostClickListener(this@CartInpostAdapter, point))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCartInpostBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PointViewHolder(binding)
    }

    class PointViewHolder(val binding: ItemCartInpostBinding) : RecyclerView.ViewHolder(binding.root)
}
