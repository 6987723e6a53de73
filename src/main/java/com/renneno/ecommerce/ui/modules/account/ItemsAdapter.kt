/*
 * Shows menu rows through ListAdapter, which diffs each submitted list against the current one off
 * the main thread and rebinds only the rows that changed.
 */
package com.renneno.ecommerce.ui.modules.account

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/** Lists [MenuItem]s, a row a item (its icon and title); a tapped row runs the item's onClick. */
class ItemsAdapter : ListAdapter<MenuItem, ItemsAdapter.ViewHolder>(Diff) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The favourite showroom menu's form of submitList. */
    fun setItems(items: List<MenuItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * The row text is the icon glyph, a space, then the resolved title. For example, icon "★"
         * with title "Help" gives "★ Help".
         */
        holder.text.text = "${item.icon} ${holder.text.context.getString(item.title)}"
        /**
         * The listener reads item.onClick at tap time, so reassigning that var on the same item
         * takes effect without a rebind.
         */
        holder.text.setOnClickListener { item.onClick() }
    }

    private object Diff : DiffUtil.ItemCallback<MenuItem>() {
        /**
         * Rows are matched by title resource, so two items with the same title count as the same
         * row across updates.
         */
        override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.title == newItem.title

        /**
         * MenuItem is a plain class without equals, so == means identity: any new MenuItem
         * instance is treated as changed and rebound.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem == newItem
    }
}
