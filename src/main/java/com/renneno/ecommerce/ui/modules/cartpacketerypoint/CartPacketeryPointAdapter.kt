/*
 * Shows pickup points in a RecyclerView, one data-bound row per point, marks the row equal to
 * selectedPoint and passes a tapped row's point to onItemClickListener.
 */
package com.renneno.ecommerce.ui.modules.cartpacketerypoint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import databinding.ItemCartPacketeryBinding

class CartPacketeryPointAdapter :
    RecyclerView.Adapter<CartPacketeryPointAdapter.ViewHolder>() {

    /**
     * Every new list redraws all rows, because no diffing is done.
     */
    var points: List<PacketeryPoint> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedPoint: PacketeryPoint? = null

    var onItemClickListener: (PacketeryPoint) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemCartPacketeryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = points[position]
        holder.binding.apply {
            point = item
            // The == check calls equals, so which row is marked depends on how PacketeryPoint
            // defines equality; a null selectedPoint marks no row.
            selected = item == selectedPoint
            // This applies the bound values at once, so a recycled row does not briefly show its
            // previous point.
            executePendingBindings()
        }
        // The lambda captures this row's item and reads onItemClickListener only when tapped, so a
        // listener set after binding is still used.
        holder.binding.root.setOnClickListener { onItemClickListener(item) }
    }

    override fun getItemCount() = points.size

    class ViewHolder(val binding: ItemCartPacketeryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
