/*
 * Shows DHL points in a RecyclerView, and shows a single placeholder row instead when the list is
 * empty. Assigning `points` replaces the data and redraws every row. `selectedPointId` is read
 * only when a row is bound, so a new value appears only on rows bound afterwards. Clicks on a
 * point row go to `onItemClickListener` with that row's point.
 */
package com.renneno.ecommerce.ui.modules.cartdhlpoint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.DhlPoint
import databinding.ItemCartDhlPointBinding
import databinding.ItemCartDhlPointEmptyBinding

class CartDhlPointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is no diffing, so every assignment rebinds all visible rows.
     */
    var points: List<DhlPoint> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Changing this does not notify the adapter, so the highlight updates only on later binds.
     */
    var selectedPointId: Int? = null

    /**
     * The default is a no-op, so clicks before a listener is set are ignored.
     */
    var onItemClickListener: (point: DhlPoint) -> Unit = {}

    /**
     * An empty list still counts as one row for the placeholder: 0 points gives 1 row, and 3
     * points gives 3 rows.
     */
    override fun getItemCount(): Int = if (points.isEmpty()) 1 else points.size

    /**
     * The type depends only on whether the list is empty, not on the position.
     */
    override fun getItemViewType(position: Int): Int =
        if (points.isEmpty()) TYPE_EMPTY else TYPE_POINT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_POINT -> DhlPointViewHolder(
                ItemCartDhlPointBinding.inflate(inflater, parent, false)
            )
            TYPE_EMPTY -> EmptyViewHolder(
                ItemCartDhlPointEmptyBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only point rows take data; the placeholder holder binds nothing.
        when (holder) {
            is DhlPointViewHolder -> {
                val point = points[position]
                holder.binding.point = point
                holder.binding.isSelected = point.id == selectedPointId
                // Applies the values now, so a recycled holder doesn't show its previous point for
                // a frame.
                holder.binding.executePendingBindings()
                // The lambda captures this bind's point, so a recycled holder always reports its
                // current item.
                holder.binding.root.setOnClickListener { onItemClickListener(point) }
            }
        }
    }

    class DhlPointViewHolder(val binding: ItemCartDhlPointBinding) :
        RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(binding: ItemCartDhlPointEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_POINT = 1
        private const val TYPE_EMPTY = 2
    }
}
