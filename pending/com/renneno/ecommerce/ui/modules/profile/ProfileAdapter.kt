package com.renneno.ecommerce.ui.modules.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.ProfileBinding

class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    class ProfileViewHolder(val binding: ProfileBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each pair is an icon glyph and a title resource, passed to the binding in that order. Replacing
     * the list does not notify the adapter by itself.
     */
    var items: List<Pair<String, Int>> = emptyList()

    var onItemClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = ProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val (icon, title) = items[position]
        holder.binding.apply {
            setIcon(icon)
            setTitle(title)
            // The listener gets the adapter position captured at bind time, so it indexes into
            // items as they stood when bound.
            root.setOnClickListener { onItemClickListener(position) }
        }
    }

    override fun getItemCount(): Int = items.size

}
