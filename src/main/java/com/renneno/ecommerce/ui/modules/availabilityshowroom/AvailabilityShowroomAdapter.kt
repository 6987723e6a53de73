/*
 * Shows showrooms as rows, each bound through data binding to one Showroom, and forwards taps on a
 * row's thirdLabel view to a listener the owner sets. The owner replaces the whole list and must
 * notify the adapter itself, because assigning the list redraws nothing.
 */
package com.renneno.ecommerce.ui.modules.availabilityshowroom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Showroom
import pl.com.renneno.ecommerce.R
import app.databinding.ShowroomAvailabilityBinding as ItemAvailabilityShowroomBinding

class AvailabilityShowroomAdapter : RecyclerView.Adapter<AvailabilityShowroomAdapter.ShowroomViewHolder>() {
    var showrooms: List<Showroom> = emptyList()
    var onAvailabilityNotifyClickListener: (Showroom) -> Unit = { _ -> }

    override fun getItemCount(): Int = showrooms.size

    override fun onBindViewHolder(holder: ShowroomViewHolder, position: Int) {
        val showroom = showrooms[position]

        holder.binding.showroom = showroom
        // Applies the new showroom to the views now rather than on the next frame, so a recycled
        // row is updated before it is drawn.
        holder.binding.executePendingBindings()

        // Set on every bind, so the listener gets the showroom at this position and not the row's
        // previous item.
        holder.binding.thirdLabel.setOnClickListener {
            onAvailabilityNotifyClickListener(showroom)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowroomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemAvailabilityShowroomBinding>(
            inflater,
            R.layout.item_availability_showroom,
            parent,
            false
        )
        return ShowroomViewHolder(binding)
    }

    class ShowroomViewHolder(val binding: ItemAvailabilityShowroomBinding) :
        RecyclerView.ViewHolder(binding.root)
}
