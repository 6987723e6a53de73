/*
 * Shows machine rows in a RecyclerView: a caller hands over the whole list through submitList,
 * which swaps the backing list and redraws every row. Each bound row takes its text, its selected
 * state and its click from its own item, so a change of selection arrives as a new list.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.choose

import com.renneno.ecommerce.ui.modules.account.welbenix.choose.ListMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import welbenix.WelbeNixItem

/** A list of rows to choose one from, as [mode] lists them: the clothes machines, each with its address, the chosen one marked; [submitList] replaces them. */
class WelbeNixChooseAdapter(private val mode: ListMode) : RecyclerView.Adapter<WelbeNixChooseAdapter.Holder>() {

    /**
     * Starts empty, so getItemCount is 0 until the first submitList.
     */
    private var items: List<WelbeNixItem> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // The row layout must hold both ids, or building a holder throws.
        val name: TextView = view.findViewById<TextView>(R.id.machineName)!!
        val address: TextView = view.findViewById<TextView>(R.id.machineAddress)!!
    }

    fun submitList(list: List<WelbeNixItem>) {
        items = list
        // Redraws all rows at once, with no diffing against the old list.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_clothes_machine_choose, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.machine.name
        // A street of "Main 1" and a city of "Town" show as "Main 1, Town".
        holder.address.text = "${item.machine.street}, ${item.machine.city}"
        holder.itemView.isSelected = item.selected
        // The adapter keeps no selection of its own: the click hands the row's machine to the
        // item's callback.
        holder.itemView.setOnClickListener { item.onClick(item.machine) }
    }
}
