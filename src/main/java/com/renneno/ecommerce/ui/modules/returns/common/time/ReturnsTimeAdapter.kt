/*
 * Shows each pick-up slot of the list handed to submitList as one text row with its start and end
 * hours. DiffUtil compares slots through the callback given to the constructor, and the companion
 * supplies the from/to rules.
 */
package com.renneno.ecommerce.ui.modules.returns.common.time

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import pl.com.renneno.ecommerce.R

/** The pick-up time dialog's rows (declared nowhere; written from the dialog's calls): a slot's hours. */
class ReturnsTimeAdapter(callback: DiffUtil.ItemCallback<RmaScheduleItem>) :
    ListAdapter<RmaScheduleItem, ReturnsTimeAdapter.Holder>(callback) {

    /**
     * The row's root view is the holder's only view, so the inflated layout's root must be a
     * TextView or the cast fails.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        /**
         * A slot from 10:00 to 12:00 reads "10:00 - 12:00".
         */
        holder.text.text = "${item.from} - ${item.to}"
    }

    companion object DiffCallback : DiffUtil.ItemCallback<RmaScheduleItem>() {
        override fun areItemsTheSame(oldItem: RmaScheduleItem, newItem: RmaScheduleItem) = oldItem.from == newItem.from && oldItem.to == newItem.to
        override fun areContentsTheSame(oldItem: RmaScheduleItem, newItem: RmaScheduleItem) = oldItem == newItem
    }
}
