/*
 * Displays SettingItem rows in a RecyclerView: onCreateViewHolder inflates an ItemSettingsBinding
 * per row and onBindViewHolder hands it items[position]. Each bind also gives the row's root a new
 * PositionClickListener made from this adapter and that row's position.
 */
package com.renneno.ecommerce.ui.modules.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f6.PositionClickListener
import v8.SettingItem
import x5.ItemSettingsBinding

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

    /**
     * A plain property with no custom setter, so assigning a new list does not refresh the view;
     * the caller must notify the adapter afterwards.
     */
    var items: List<SettingItem> = emptyList()
    var onItemClickListener: ((Int) -> Unit) = {}

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.binding.apply {
            item = items[position]
            executePendingBindings()

            root.setOnClickListener(PositionClickListener(this@SettingsAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return SettingViewHolder(
            ItemSettingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class SettingViewHolder(val binding: ItemSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
