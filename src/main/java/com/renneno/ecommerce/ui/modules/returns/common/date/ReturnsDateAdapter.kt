/*
 * Holds ReturnsDateItem rows as single TextViews inflated from item_returns_list, disabling those
 * whose date is unavailable. ListAdapter diffs each submitted list with DIFF_CALLBACKS, and taps
 * go out through onItemSelected, which the owner assigns.
 */
package com.renneno.ecommerce.ui.modules.returns.common.date

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/** The return dates dialog's rows (declared nowhere; written from the dialog's calls): a date's label; a tap picks it. */
internal class ReturnsDateAdapter(callback: DiffUtil.ItemCallback<ReturnsDateItem>) :
    ListAdapter<ReturnsDateItem, ReturnsDateAdapter.Holder>(callback) {

    /**
     * A no-op until assigned, so earlier taps do nothing.
     */
    var onItemSelected: (ReturnsDateItem) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.dateLabel
        /**
         * Disabled rows still get a listener; ReturnsDateViewModel.onItemSelected drops items that
         * are not available.
         */
        holder.text.isEnabled = item.isAvailable
        /**
         * Set on every bind so a recycled holder reports its current item.
         */
        holder.text.setOnClickListener { onItemSelected(item) }
    }

    companion object {
        val DIFF_CALLBACKS = object : DiffUtil.ItemCallback<ReturnsDateItem>() {
            // A row is identified by its date alone, so a changed label or availability updates
            // that row in place.
            override fun areItemsTheSame(oldItem: ReturnsDateItem, newItem: ReturnsDateItem) = oldItem.date == newItem.date
            override fun areContentsTheSame(oldItem: ReturnsDateItem, newItem: ReturnsDateItem) = oldItem == newItem
        }
    }
}
