package com.renneno.ecommerce.ui.modules.account

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A menu's rows (written from the favourite showroom menu's calls): each [MenuItem]'s text; a tap runs its onClick. */
class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.Holder>() {

    private var items: List<MenuItem> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: List<MenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.setText(item.title)
        holder.text.setOnClickListener { item.onClick() }
    }
}
